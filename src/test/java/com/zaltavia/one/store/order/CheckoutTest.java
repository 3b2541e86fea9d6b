package com.zaltavia.one.store.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.EditorPWDActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.coupon.CanUserCoupon;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.weight.PayPasswordView;
import com.zaltavia.one.store.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.find;
import static com.zaltavia.one.store.Steps.texts;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13/J14: checkout, coupon, balance/Alipay/WeChat payment and group buys (ConfirmProductActivity_V1). */
public class CheckoutTest extends AppTestCase {

    @After
    public void unpaid() {
        PayTask.setTestResultStatus(null);
        WXAPIFactory.setTestPayErrCode(null);
    }

    /** Opens checkout as the detail page does, and waits for the address, postage and pay-password check. */
    private static ConfirmProductActivity_V1 checkout(String uid, String pid, double price, int product, int pinId, String cid, String activityId) {
        Hawk.put("user_id", uid);
        ProductEntity p = new ProductEntity();
        p.setPid(pid);
        p.setTitle("商品" + pid);
        p.setPrice(price);
        p.setMark("");
        p.setCid(cid);
        p.setActivity_id(activityId);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extras", new ArrayList<>(List.of(p)));
        bundle.putInt("product", product);
        bundle.putInt("pinId", pinId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmProductActivity_V1.class).putExtras(bundle);
        ConfirmProductActivity_V1 a = Robolectric.buildActivity(ConfirmProductActivity_V1.class, intent).setup().get();
        waitFor(() -> Hawk.get("result") != null && texts(a.price).contains("合计"));
        return a;
    }

    private static ConfirmProductActivity_V1 checkout(String uid) {
        return checkout(uid, "2", 39.9, 0, 0, null, null);
    }

    /** Chooses the payment row (0 Alipay, 1 WeChat, 2 balance) and submits. */
    private static void submit(ConfirmProductActivity_V1 a, int payRow) {
        a.payList.findViewHolderForAdapterPosition(payRow).itemView.performClick();
        a.submitOrder.performClick();
    }

    /** Waits for the password sheet and types the password on its keypad. */
    private static Dialog typePassword(String pwd) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PayPasswordView.class) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View keypad = find(sheet.getWindow().getDecorView(), PayPasswordView.class);
        for (char c : pwd.toCharArray()) {
            clickText(keypad, String.valueOf(c));
        }
        return sheet;
    }

    static Intent started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Intent intent, Class<?> screen, int position) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void normalOrderWithCouponPaidByBalance() {
        ConfirmProductActivity_V1 a = checkout("1");
        assertTrue(texts(a.address).contains("张小凡"));
        assertTrue(texts(a.address).contains("浙江省杭州市西湖区文三路 100 号"));
        assertTrue(texts(a.price).contains("￥45.90"));
        a.submitOrder.performClick();
        waitForToast("请选择支付方式");

        a.chooseCoupon.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(45.9, pick.getDoubleExtra("totalPrice", 0), 0.001);
        CanUserCoupon coupons = Robolectric.buildActivity(CanUserCoupon.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.coupon_use).performClick();
        assertTrue(texts(a.chooseCoupon).contains("全场通用5元券"));
        assertTrue(texts(a.price).contains("￥40.90"));

        submit(a, 2);
        typePassword("123456");
        assertOpens(started(a), OrderManagerActivity.class, 1);
        assertTrue(a.isFinishing());
        assertEquals("479.10", call(h -> ApiMethodFactory.getInstance().getUserInfo("1", h)).getJSONObject("data").getString("nowMoney"));
    }

    /** Submitting before the pay-password check has answered orders as usual. */
    @Test
    public void submitBeforeThePayPasswordCheckAnswers() {
        ConfirmProductActivity_V1 a = checkout("1");
        Hawk.delete("result");
        submit(a, 0);
        assertOpens(started(a), OrderManagerActivity.class, 0);
    }

    @Test
    public void wrongPayPasswordKeepsSheetAndClosingItOpensUnpaidOrders() {
        ConfirmProductActivity_V1 a = checkout("1");
        submit(a, 2);
        Dialog sheet = typePassword("000000");
        waitForToast("支付密码错误");
        assertTrue(sheet.isShowing());
        assertNull(shadowOf(a).peekNextStartedActivity());
        sheet.dismiss();
        assertOpens(started(a), OrderManagerActivity.class, 0);
        assertFalse(a.isFinishing());
    }

    @Test
    public void balanceWithoutPayPasswordOpensPayPasswordEditor() {
        ConfirmProductActivity_V1 a = checkout("2");
        submit(a, 2);
        assertEquals(EditorPWDActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void insufficientBalanceIsToldAndNotPaid() {
        ConfirmProductActivity_V1 a = checkout("3");
        submit(a, 2);
        typePassword("111111");
        waitForToast("余额不足");
        assertFalse(a.isFinishing());
    }

    @Test
    public void alipayNotPaidGoesToFailBranch() {
        ConfirmProductActivity_V1 a = checkout("1");
        submit(a, 0);
        assertOpens(started(a), OrderManagerActivity.class, 0);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** Pays by WeChat from the checkout and hands WeChat's answer to the screen that WeChat starts. */
    private static WXPayEntryActivity payByWeChat(ConfirmProductActivity_V1 a) {
        submit(a, 1);
        Intent wx = started(a);
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
    }

    @Test
    public void weChatPayCancelledOpensUnpaidOrdersAndPaidOpensPaidOnes() {
        ConfirmProductActivity_V1 a = checkout("1");
        assertTrue(payByWeChat(a).isFinishing());
        assertOpens(started(a), OrderManagerActivity.class, 0);
        assertFalse(a.isFinishing());

        WXAPIFactory.setTestPayErrCode(BaseResp.ErrCode.ERR_OK);
        ConfirmProductActivity_V1 paid = checkout("1");
        payByWeChat(paid);
        assertOpens(started(paid), OrderManagerActivity.class, 1);
        assertTrue(paid.isFinishing());
    }

    @Test
    public void couponThatStopsQualifyingIsNoLongerSubtracted() {
        call(h -> ApiMethodFactory.getInstance().addCouponUser("{\"uid\":\"2\",\"goodsCartVos\":[{\"cid\":\"2\"}]}", h));
        ConfirmProductActivity_V1 a = checkout("2", "4", 69.0, 0, 0, null, null);
        waitFor(() -> a.productList.findViewHolderForAdapterPosition(0) != null);
        clickText(a.productList.findViewHolderForAdapterPosition(0).itemView, "+");
        waitFor(() -> texts(a.price).contains("￥138.00"));
        a.chooseCoupon.performClick();
        CanUserCoupon coupons = Robolectric.buildActivity(CanUserCoupon.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.coupon_use).performClick();
        assertTrue(texts(a.price).contains("￥118.00"));

        clickText(a.productList.findViewHolderForAdapterPosition(0).itemView, "−");
        waitFor(() -> texts(a.chooseCoupon).contains("暂无可用优惠券"));
        waitFor(() -> texts(a.price).contains("￥69.00"));
        submit(a, 0);
        started(a);
        JSONObject order = call(h -> ApiMethodFactory.getInstance().getOrderList(1, "", "2", h)).getJSONObject("data").getJSONArray("orderList").getJSONObject(0);
        assertEquals(69.0, order.getDoubleValue("pay_price"), 0.001);
    }

    @Test
    public void startGroupBuyPaidByAlipay() {
        PayTask.setTestResultStatus("9000");
        ConfirmProductActivity_V1 a = checkout("1", "4", 49.0, 1, 0, "32", "1");
        submit(a, 0);
        assertOpens(started(a), GroupOrderActivity.class, 0);
        assertTrue(a.isFinishing());
        JSONObject order = call(h -> ApiMethodFactory.getInstance().getOrderList(1, "", "2", h)).getJSONObject("data").getJSONArray("orderList").getJSONObject(0);
        assertEquals("32", order.getString("cid"));
        assertEquals("49.0", order.getString("pay_price"));
    }

    @Test
    public void joinGroupBuyByPinId() {
        Hawk.put("user_id", "2");
        int pinId = call(h -> ApiMethodFactory.getInstance().getGroupProductPick(1, 10, "32", h)).getJSONObject("data")
                .getJSONArray("orderList").getJSONObject(0).getIntValue("id");
        PayTask.setTestResultStatus("9000");
        ConfirmProductActivity_V1 a = checkout("2", "4", 49.0, 2, pinId, "32", "1");
        submit(a, 0);
        assertOpens(started(a), GroupOrderActivity.class, 1);
        JSONObject order = call(h -> ApiMethodFactory.getInstance().getOrderList(1, "", "2", h)).getJSONObject("data").getJSONArray("orderList").getJSONObject(0);
        assertEquals(String.valueOf(pinId), order.getString("pink_id"));
    }
}
