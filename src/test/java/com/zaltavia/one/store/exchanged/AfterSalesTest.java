/*
 * Drives the after-sales screens end to end under Robolectric against the server the tests talk
 * to. A test logs a user in through Hawk and reads an order id from the order list. It opens
 * OrderDetailActivity and follows each started Intent with next, either straight into ApplyRefund
 * or through ExchangedActivity first. Forms are filled through the reason picker dialog, plain
 * text fields and the photo grid, then submitted from the title bar. Results are checked twice: in
 * the latest toast, and in the order detail read back from the server with the id the form was
 * started with.
 */
package com.zaltavia.one.store.exchanged;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.find;
import static com.zaltavia.one.store.Steps.placeOrder;
import static com.zaltavia.one.store.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSalesTest extends AppTestCase {

    /** Logs the user in and opens the detail of their first order in the list tab of that status (J01 codes). */
    public static OrderDetailActivity openOrder(String uid, String listStatus) {
        Hawk.put("user_id", uid);
        // Takes the first order on page 1 of the list, so the opened order depends on what the
        // server lists first for that user and status; an empty list fails here before any screen
        // opens.
        String id = call(h -> ApiMethodFactory.getInstance().getOrderList(1, listStatus, "1", h)).getJSONObject("data").getJSONArray("orderList").getJSONObject(0).getString("id");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("extras", id).putExtra("order_type", "1")).setup().get();
        RecyclerView products = detail.findViewById(R.id.product_list);
        // The product adapter fills only after the detail request answers, so waiting here lets
        // callers tap the menu buttons on a loaded order.
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** Follows the Intent the screen started into the activity it names. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes a wrong navigation fail as a clear mismatch.
        // getNextStartedActivity takes the Intent off the shadow's queue, so each started screen
        // can be followed once; if nothing was started the Intent is null and this line throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a photo through the nine-photo grid's add tile and hands the picker's result back. */
    public static void addPhoto(Activity activity, RecyclerView photos) throws Exception {
        // With both permissions granted, the add tile opens the picker directly rather than asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // nanoTime keeps file names apart when one test adds several photos.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes real PNG bytes of a 40×30 bitmap so the form has a decodable image to show
            // and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Runs pending main-thread work so the grid has laid out its tiles before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The add tile is the grid's last child.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Delivers the picker's answer to the form as if the user chose this one file under
        // EXTRA_SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
    }

    /** Chooses the reason at that row of the fragment's picker. */
    private static void chooseReason(ApplyRefund form, int row) {
        form.findViewById(R.id.choose_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row is an index into the picker's values: row 1 gives 拍错/多拍 on the refund form and
        // 质量问题 on the return form, as the tests below check.
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(row);
        find(dialog.getWindow().getDecorView(), text("确定")).performClick();
    }

    /**
     * The form is submitted from the title bar's right text, not from a button in its body.
     */
    private static void submit(ApplyRefund form) {
        ((CommonTitleBar) form.findViewById(R.id.toolbar)).getRightTextView().performClick();
    }

    private static JSONObject order(String id) {
        return call(h -> ApiMethodFactory.getInstance().getOrderDetail(id, h)).getJSONObject("data");
    }

    /** User 1 orders a T-shirt (39.90, postage 6) and running shoes (199.00, postage 10) and pays by balance. */
    private static void paidTwoProductOrder() {
        Hawk.put("user_id", "1");
        // One T-shirt (pid 2) and one pair of shoes (pid 3, size 41).
        String orderNo = placeOrder("[{\"pid\":\"2\",\"num\":1},{\"pid\":\"3\",\"num\":1,\"specs\":\"41\"}]");
        // Payment must answer 200 so the order lists as paid before the refund screens open.
        assertEquals(200, call(h -> ApiMethodFactory.getInstance().onPayAlone(orderNo, 3, "123456", h)).getIntValue("code"));
    }

    /** J19: a paid, unshipped order of two products: 申请退款 offers their prices plus both postages; a reason from reason.json, a note and a photo reach the server. */
    @Test
    public void applyForRefundWithPhoto() throws Exception {
        paidTwoProductOrder();
        OrderDetailActivity detail = openOrder("1", "1");
        detail.findViewById(R.id.menu_2).performClick();
        ApplyRefund form = next(detail, ApplyRefund.class);
        // 39.90 + 199.00 + 6.00 + 10.00 = 254.90, the two prices plus both postages.
        assertNotNull(find(form.findViewById(R.id.refund_price), text("￥254.90")));
        // 6.00 + 10.00 = 16.00 of that amount is postage.
        assertTrue(((TextView) form.findViewById(R.id.total_price)).getText().toString().endsWith(",含发货邮费￥16.00"));
        // The form's own start Intent carries the order id that is used later to read the order
        // back.
        String orderId = form.getIntent().getStringExtra("orderId");
        chooseReason(form, 1);
        ((EditText) form.findViewById(R.id.container).findViewById(R.id.mark)).setText("买多了");
        addPhoto(form, form.findViewById(R.id.snpl_moment_add_photos));
        submit(form);
        // The form finishes only after the server accepts the request, so waiting for it orders
        // the checks below after the submit.
        waitFor(form::isFinishing);
        assertEquals("退款申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        JSONObject order = order(orderId);
        // A submitted request leaves refund_status at "1" on the order.
        assertEquals("1", order.getString("refund_status"));
        assertEquals("拍错/多拍", order.getString("refund_reason_wap"));
        assertEquals("买多了", order.getString("refund_explain"));
        assertEquals(1, order.getJSONArray("refund_pics").size());
    }

    /** Without a reason the form stops at its own check and sends nothing. */
    @Test
    public void refundNeedsReason() {
        // Uses an order user 1 already has in list status 1; no order is placed first.
        OrderDetailActivity detail = openOrder("1", "1");
        detail.findViewById(R.id.menu_2).performClick();
        ApplyRefund form = next(detail, ApplyRefund.class);
        submit(form);
        // No wait is needed because the reason check toasts before any request is sent.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** J20: a received order: 退/换货, 我要退货退款, a reason from reason1.json and the return tracking number. */
    @Test
    public void returnGoods() {
        OrderDetailActivity detail = openOrder("1", "2");
        // On a received order menu_1 is the return/exchange entry, where a paid order's menu_2
        // opened the refund form.
        detail.findViewById(R.id.menu_1).performClick();
        ExchangedActivity types = next(detail, ExchangedActivity.class);
        RecyclerView list = types.findViewById(R.id.exchanged_type_list);
        // Lets the type list bind its rows before child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        ApplyRefund form = next(types, ApplyRefund.class);
        assertEquals("退款退货", ((CommonTitleBar) form.findViewById(R.id.toolbar)).getCenterTextView().getText().toString());
        chooseReason(form, 1);
        ((EditText) form.findViewById(R.id.distribution_no)).setText("SF2000000009");
        submit(form);
        waitFor(form::isFinishing);
        JSONObject order = order(form.getIntent().getStringExtra("orderId"));
        // A return with refund is stored with refund_type "2".
        assertEquals("2", order.getString("refund_type"));
        assertEquals("质量问题", order.getString("refund_reason_wap"));
        assertEquals("SF2000000009", order.getString("refund_delivery_id"));
    }

    /** The app sends an empty tracking number; the server's refusal keeps the form open with its message. */
    @Test
    public void returnWithoutTrackingNumberStaysOpen() {
        OrderDetailActivity detail = openOrder("2", "2");
        detail.findViewById(R.id.menu_1).performClick();
        ExchangedActivity types = next(detail, ExchangedActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) types.findViewById(R.id.exchanged_type_list)).getChildAt(0).performClick();
        ApplyRefund form = next(types, ApplyRefund.class);
        chooseReason(form, 0);
        submit(form);
        // The refusal comes back asynchronously from the server, so this waits for that exact
        // message rather than reading the latest toast at once.
        waitFor(() -> "请填写退货物流单号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The tracking-number field stays on screen so it can be filled and sent again.
        assertTrue(form.findViewById(R.id.distribution_layout).isShown());
    }
}
