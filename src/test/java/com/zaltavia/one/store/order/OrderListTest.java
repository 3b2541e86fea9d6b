package com.zaltavia.one.store.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.ExpressInfo;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.Steps;
import com.zaltavia.one.store.adapter.OrderAdapter;
import com.zaltavia.one.store.dialog.PayDialog;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.weight.PayPasswordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zaltavia.one.store.order.CheckoutTest.clickText;
import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.find;
import static com.zaltavia.one.store.Steps.placeOrder;
import static com.zaltavia.one.store.Steps.pullUp;
import static com.zaltavia.one.store.Steps.rebind;
import static com.zaltavia.one.store.Steps.texts;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01-J08, J16, J17, J42: order lists by state, detail, paying, cancelling, receipt, delivery, deleting, group buys, refunds. */
public class OrderListTest extends AppTestCase {

    private static <T extends FragmentActivity> T open(Class<T> screen, int position, String uid) {
        Hawk.put("user_id", uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("position", position);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends FragmentActivity> T open(Class<T> screen, int position) {
        return open(screen, position, "1");
    }

    /** The tab's order list, once its first answer is shown. */
    private static RecyclerView rows(FragmentActivity a, String tab) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFragment && tab.equals(f.getArguments().getString("extras")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.order_list);
                }
            }
            return list[0] != null && size(list[0]) > 0 && list[0].getChildCount() > 0 && !list[0].hasPendingAdapterUpdates() && !list[0].isLayoutRequested();
        });
        return list[0];
    }

    private static int size(RecyclerView list) {
        return ((OrderAdapter) list.getAdapter()).getData().size();
    }

    private static void showTab(FragmentActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position);
    }

    /** Places a new unpaid order for user 1, which heads the unpaid list. */
    private static void newUnpaidOrder() {
        Hawk.put("user_id", "1");
        placeOrder("[{\"pid\":\"4\",\"num\":1}]");
    }

    private static OrderDetailActivity detail(RecyclerView list, int row, String status) {
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> d.status.getText().toString().equals(status));
        return d;
    }

    /** Taps the pay button, chooses balance in the PayDialog it opens and types the password. */
    private static void payWithPassword(View payButton, String pwd) {
        payButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.pay_list);
        waitFor(() -> methods.getChildCount() == 3);
        methods.getChildAt(2).performClick();
        View keypad = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PayPasswordView.class);
        for (char c : pwd.toCharArray()) {
            clickText(keypad, String.valueOf(c));
        }
    }

    @Test
    public void ordersListedByState() {
        OrderManagerActivity a = open(OrderManagerActivity.class, 0);
        String unpaid = texts(rows(a, "待付款"));
        assertTrue(unpaid.contains("已取消") && unpaid.contains("等待付款"));
        showTab(a, 2);
        String toReceive = texts(rows(a, "待收货"));
        assertTrue(toReceive.contains("待收货") && toReceive.contains("确认收货"));
    }

    /** A row view reused for another order shows that order's refund reason and countdown, not the last one's. */
    @Test
    public void reusedRowShowsOnlyItsOwnOrder() throws Exception {
        RecyclerView unpaid = rows(open(OrderManagerActivity.class, 0), "待付款");
        List<OrderEntity> orders = Steps.rows(unpaid);
        int cancelled = orders.get(0).getStatus().equals("8") ? 0 : 1;
        int waiting = 1 - cancelled;
        orders.get(waiting).setRefund_reason("商品已拆封");
        View row = rebind(unpaid, waiting, waiting);
        assertTrue(texts(row).contains("退货申请拒绝,原因:商品已拆封"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_time_down).getVisibility());

        rebind(unpaid, waiting, cancelled);
        assertTrue(texts(row).contains("已取消"));
        assertFalse(texts(row).contains("商品已拆封"));
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.ll_time_down).getVisibility());
    }

    /** Coming back to a tab after loading its second page lists each order once. */
    @Test
    public void tabShownAgainListsEachOrderOnce() {
        Hawk.put("user_id", "3");
        for (int i = 0; i < 11; i++) {
            placeOrder("[{\"pid\":\"4\",\"num\":1}]");
        }
        OrderManagerActivity a = open(OrderManagerActivity.class, 0, "3");
        RecyclerView unpaid = rows(a, "待付款");
        waitFor(() -> size(unpaid) == 10);
        pullUp(unpaid, (View) unpaid.getParent());
        waitFor(() -> size(unpaid) > 10);
        int twoPages = size(unpaid);
        showTab(a, 1);
        showTab(a, 0);
        waitFor(() -> size(unpaid) != twoPages);
        List<OrderEntity> orders = Steps.rows(unpaid);
        assertEquals(orders.size(), orders.stream().map(OrderEntity::getId).distinct().count());
    }

    /** The detail handed to another screen keeps its product id. */
    @Test
    public void orderDetailKeepsItsProductIdWhenParcelled() {
        OrderDetailEntity order = new OrderDetailEntity();
        order.setPid("4");
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("4", OrderDetailEntity.CREATOR.createFromParcel(parcel).getPid());
    }

    @Test
    public void orderDetailShowsTheOrder() {
        OrderDetailActivity d = detail(rows(open(OrderManagerActivity.class, 2), "待收货"), 0, "待收货");
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.contains("支付宝") && shown.contains("顺丰速运") && shown.contains("SF1000000001"));
        assertTrue(shown.contains("浙江省杭州市西湖区文三路 100 号") && shown.contains("￥209.00"));
    }

    @Test
    public void payUnpaidOrderByBalance() {
        newUnpaidOrder();
        RecyclerView unpaid = rows(open(OrderManagerActivity.class, 0), "待付款");
        int before = size(unpaid);
        payWithPassword(unpaid.getChildAt(0).findViewById(R.id.pay), "123456");
        waitFor(() -> size(unpaid) == before - 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payDialogFailuresAreToldAndTheOrderStaysUnpaid() {
        newUnpaidOrder();
        RecyclerView unpaid = rows(open(OrderManagerActivity.class, 0), "待付款");
        int before = size(unpaid);
        payWithPassword(unpaid.getChildAt(0).findViewById(R.id.pay), "000000");
        waitForToast("支付密码错误");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.dismiss();

        unpaid.getChildAt(0).findViewById(R.id.pay).performClick();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.pay_list)).getChildAt(0).performClick();
        waitForToast("支付失败");
        assertEquals(before, size(unpaid));
    }

    /** 去支付 on an unpaid order's detail opens the PayDialog, and paying by balance there pays the order. */
    @Test
    public void payUnpaidOrderFromDetail() {
        newUnpaidOrder();
        OrderDetailActivity d = detail(rows(open(OrderManagerActivity.class, 0), "待付款"), 0, "未支付");
        payWithPassword(d.menu3, "123456");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String id = d.getIntent().getStringExtra("extras");
        JSONObject order = call(h -> ApiMethodFactory.getInstance().getOrderDetail(id, h)).getJSONObject("data");
        assertEquals("1", order.getString("status"));
        assertEquals("yue", order.getString("pay_type"));
    }

    @Test
    public void cancelUnpaidOrderFromDetail() {
        newUnpaidOrder();
        OrderDetailActivity d = detail(rows(open(OrderManagerActivity.class, 0), "待付款"), 0, "未支付");
        d.menu2.performClick();
        waitForToast("订单已取消");
        assertTrue(d.isFinishing());
    }

    @Test
    public void confirmReceiptRemovesTheRow() {
        RecyclerView list = rows(open(OrderManagerActivity.class, 2, "2"), "待收货");
        list.getChildAt(0).findViewById(R.id.menu_3).performClick();
        waitForToast("确认收货成功");
        assertEquals(0, size(list));
    }

    @Test
    public void trackShipment() {
        rows(open(OrderManagerActivity.class, 2), "待收货").getChildAt(0).findViewById(R.id.menu_2).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("SF1000000001", intent.getStringExtra("delivery_id"));
        ExpressInfo express = Robolectric.buildActivity(ExpressInfo.class, intent).setup().get();
        RecyclerView trace = express.findViewById(R.id.rvTrace);
        waitFor(() -> trace.getChildCount() == 3);
        assertTrue(texts(trace.getChildAt(0)).contains("深圳南山营业点"));
    }

    @Test
    public void deleteFinishedOrder() {
        RecyclerView list = rows(open(OrderManagerActivity.class, 4), "已完成");
        list.getChildAt(0).findViewById(R.id.menu_3).performClick();
        waitForToast("删除成功");
        assertEquals(0, size(list));
    }

    @Test
    public void myGroupBuys() {
        GroupOrderActivity a = open(GroupOrderActivity.class, 0);
        String toShare = texts(rows(a, "待分享"));
        assertTrue(toShare.contains("待分享") && toShare.contains("邀请好友"));
        showTab(a, 1);
        String failed = texts(rows(a, "流量奖励"));
        assertTrue(failed.contains("拼团失败") && failed.contains("流量奖励:￥11.40"));
    }

    @Test
    public void refundsByState() {
        RefundOrderActivity a = open(RefundOrderActivity.class, 0);
        String applying = texts(rows(a, "申请中"));
        assertTrue(applying.contains("退款申请") && applying.contains("审核中"));
        showTab(a, 1);
        String refunded = texts(rows(a, "已退款"));
        assertTrue(refunded.contains("已退款") && refunded.contains("退款:"));
    }
}
