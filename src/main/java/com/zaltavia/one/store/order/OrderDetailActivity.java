/*
 * Shows one order's details and turns the order's type and status into a set of action buttons.
 * initView reads the order id and type from the launching intent, prepares the product list, and
 * calls getDetail. getDetail fetches the order, fills every field, and attaches the product and
 * button listeners. It then relabels the three bottom buttons to match the order type and status.
 * The button handlers pick their action from the button's current text, so the labels set at the
 * end decide what a later tap does.
 */
package com.zaltavia.one.store.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductOrderDetailAdapter;
import com.zaltavia.one.store.comment.CommentActivity;
import com.zaltavia.one.store.detail.GoodsDetailActivity;
import com.zaltavia.one.store.dialog.PayDialog;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.exchanged.ApplyRefund;
import com.zaltavia.one.store.exchanged.ExchangedActivity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.Base64Utils;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.ShareUtil;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import butterknife.BindView;

import java.util.ArrayList;

/**
 * Screen for a single order. The view fields are bound from R.layout.activity_order_detail by the
 * base class through the BindView annotations, so they are only usable after the layout is
 * inflated.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Lists the order's products, one per row, through productOrderAdapter.
     */
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.order_no)
    SuperTextView orderNo;
    @BindView(R.id.order_time)
    SuperTextView orderTime;
    @BindView(R.id.order_pay_time)
    SuperTextView orderPayTime;
    @BindView(R.id.pay_type)
    SuperTextView payType;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.total_price)
    SuperTextView totalPrice;
    @BindView(R.id.delivery_type)
    SuperTextView deliveryType;
    @BindView(R.id.product_coupon)
    SuperTextView productCoupon;
    @BindView(R.id.pay_price)
    SuperTextView payPrice;
    @BindView(R.id.distribution)
    SuperTextView distribution;
    @BindView(R.id.distribution_no)
    SuperTextView distributionNo;

    /**
     * Headline text of the order's state, written only by the order-type switch at the end of
     * getDetail.
     */
    @BindView(R.id.status)
    TextView status;
    /**
     * Extra line under the status: the refund progress for type "3", a reward amount for status
     * "7", and otherwise only made visible.
     */
    @BindView(R.id.content)
    TextView content;
    /**
     * Row that holds the action buttons. Every child is cast to SuperButton when listeners are
     * attached, so the layout must place only SuperButtons here.
     */
    @BindView(R.id.ll_button_status)
    LinearLayout llButtonStatus;
    /**
     * The three action buttons. Their text is rewritten per status, and that text is what the row
     * click handler switches on.
     */
    @BindView(R.id.menu_1)
    SuperButton menu1;
    @BindView(R.id.menu_2)
    SuperButton menu2;
    @BindView(R.id.menu_3)
    SuperButton menu3;

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;

    /**
     * Created empty in initView and filled in getDetail with the order's product list, so
     * positions in its data match the positions in getProList.
     */
    ProductOrderDetailAdapter productOrderAdapter;

    /**
     * Raw "order_type" extra; selects the outer branch ("1", "2" or "3") of the button setup and
     * is copied onto the fetched entity.
     */
    String orderType;

    /**
     * Order id from the "extras" intent extra, sent with the detail request.
     */
    private String orderId;

    /**
     * Mirrors the text placed in the status view each time a status branch runs. It starts as an
     * empty string.
     */
    String statusValue="";

    /**
     * Layout the base class inflates for this screen.
     */
    public int getLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Reads both intent extras before anything else, because getDetail sends orderId and the
     * button setup switches on orderType.
     */
    public void initView() {
        orderId = getIntent().getStringExtra("extras");
        orderType = getIntent().getStringExtra("order_type");
        productList.setLayoutManager(new LinearLayoutManager(this));
        // One-column spacing decoration with a 10 dp gap, converted to pixels for this screen's
        // density.
        productList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(this,10), true));
        // Starts with an empty list so the RecyclerView has an adapter before the network reply
        // arrives.
        productOrderAdapter = new ProductOrderDetailAdapter(R.layout.item_order_product_detail, new ArrayList<>());
        productList.setAdapter(productOrderAdapter);
        // The screen stays empty until this request returns.
        getDetail();
    }

    /**
     * Requests the order by orderId and, on a reply with code 200, redraws the whole screen from
     * it. It is called again after a successful receipt confirmation, so it must be safe to
     * re-run: it re-sets every listener and relabels the buttons from the fresh status. Any reply
     * code other than 200 leaves the screen unchanged and shows nothing.
     */
    void getDetail() {
        ApiMethodFactory.getInstance().getOrderDetail(orderId, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<OrderDetailEntity> entity = JSONObject.parseObject(result, new TypeReference<BaseEntity<OrderDetailEntity>>() {
                });
                if (entity.getCode() == 200) {
                    // Stamps the intent's order type onto the entity. The same entity object is
                    // later put into bundles for the exchange and review screens.
                    entity.getData().setOrderType(orderType);
                    // Coupon amount, formatted as money through Util.decimalFormatMoney like the
                    // other prices below.
                    productCoupon.setRightString(Util.decimalFormatMoney(entity.getData().getCoupon_price()));
                    // The tap handler holds entity, so each refresh replaces it with one bound to
                    // the newest reply.
                    productOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                             // Tapping a product first asks the server about the order's activity.
                             // If the answer is true, the plain product page opens. If it is
                             // false, GoodsDetailActivity opens with is_combination 1 and the
                             // activity id. With no answer the server's message is shown.
                             ApiMethodFactory.getInstance().getActivityStatus(entity.getData().getActivity_id(), new HttpHandler() {
                                     @Override
                                     public void requestSuccess(String result) {
                                         // The reply's data is a Boolean. A null value is handled
                                         // first so the branch below can unbox it.
                                         BaseEntity<Boolean> activityEntity =JSONObject.parseObject(result, new TypeReference<BaseEntity<Boolean>>() {});
                                         if (activityEntity.getData() == null) {
                                             ToastUtils.show(activityEntity.getMessage());
                                         } else if (activityEntity.getData()){
                                             // Opens the product page with the order's category,
                                             // the tapped product's pid, and a final 0.
                                             Util.startProductActivity(OrderDetailActivity.this,
                                                     entity.getData().getCid(),
                                                     productOrderAdapter.getData().get(position).getPid(),
                                                     0);
                                         }else {
                                             Intent intent = new Intent(OrderDetailActivity.this,GoodsDetailActivity.class);
                                             intent.putExtra("cid",entity.getData().getCid());
                                             intent.putExtra("pid",productOrderAdapter.getData().get(position).getPid());
                                             intent.putExtra("is_combination",1);
                                             intent.putExtra("activityId",entity.getData().getActivity_id());
                                             startActivity(intent);
                                         }
                                     }
                                 });
                        }
                    });
                    // Handles the per-product buttons inside each row. The adapter decides which
                    // rows show them through setStatus and setShow below.
                    productOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A product whose type is "1" already has an after-sales request. The
                            // toast asks the user not to submit it again, so no new screen opens.
                            if (TextUtils.equals("1",productOrderAdapter.getData().get(position).getType())){
                                ToastUtils.show("当前商品正在售后处理中...请不要重复提交");
                            }else {
                                // The target screen is chosen from the tapped button's label. Only
                                // "申请退款" (apply for refund) and "退/换货" (return/exchange) set a
                                // class.
                                String btnString = ((SuperButton) view).getText().toString().trim();
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Only the tapped product is sent, as a one-element list under
                                // "extras", so the next screen handles that single item.
                                ArrayList<OrderProduct> list = new ArrayList<>();
                                list.add( entity.getData().getProList().get(position));
                                // The numeric order id becomes a string by concatenation, e.g. 57
                                // becomes "57".
                                bundle.putString("orderId",entity.getData().getId()+"");
                                bundle.putParcelableArrayList("extras", list);
                                switch (btnString){
                                    case "申请退款":
                                        intent.setClass(OrderDetailActivity.this,ApplyRefund.class);
                                        // Per-product refund sends type 1 to ApplyRefund, while
                                        // the exchange branch below sends type 2 to
                                        // ExchangedActivity.
                                        bundle.putInt("type",1);
                                        break;
                                    case "退/换货":
                                        intent.setClass(OrderDetailActivity.this,ExchangedActivity.class);
                                        bundle.putInt("type",2);
                                        break;
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    });
                    // Replaces the adapter's list with the order's products. It runs after the
                    // listeners are set, and the positions they use index into this same list.
                    productOrderAdapter.setNewData(entity.getData().getProList());
                    totalPrice.setRightString(Util.decimalFormatMoney(entity.getData().getTotal_price()));
                    // The delivery row shows the order's total postage as money.
                    deliveryType.setRightString(Util.decimalFormatMoney(entity.getData().getTotal_postage()));
                    payPrice.setRightString(Util.decimalFormatMoney(entity.getData().getPay_price()));
                    orderNo.setCenterString(entity.getData().getOrder_id());
                    // Timestamps are formatted as year-month-day hours:minutes:seconds by
                    // Util.longToString.
                    orderTime.setCenterString(Util.longToString(entity.getData().getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
                    // A pay time of zero or below means no payment time is shown, so the row is
                    // cleared.
                    if (entity.getData().getPay_time()> 0){
                        orderPayTime.setCenterString(Util.longToString(entity.getData().getPay_time(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        orderPayTime.setCenterString("");
                    }
                    // Three pay_type codes ("wx", "al", "yue") map to display names. Any other
                    // code leaves the row's previous text.
                    if (TextUtils.equals("wx", entity.getData().getPay_type())) {
                        payType.setCenterString("微信");
                    } else if (TextUtils.equals("al", entity.getData().getPay_type())) {
                        payType.setCenterString("支付宝");
                    } else if (TextUtils.equals("yue", entity.getData().getPay_type())) {
                        payType.setCenterString("流量奖励抵扣");
                    }
                    distribution.setCenterString(entity.getData().getDelivery_name());
                    distributionNo.setCenterString(entity.getData().getDelivery_id());
                    address.setLeftIcon(ContextCompat.getDrawable(OrderDetailActivity.this, R.mipmap.ic_choose_address));
                    // The recipient name is followed by two tabs and then the phone in grey, both
                    // at size 14. An empty phone becomes an empty string rather than being left
                    // out of the builder.
                    address.setLeftTopString(Spans.builder()
                            .text(entity.getData().getReal_name() + "\t\t", 14,
                                    ContextCompat.getColor(OrderDetailActivity.this, R.color.home_text_color))
                            .text(!TextUtils.isEmpty(entity.getData().getUser_phone()) ? entity.getData().getUser_phone() : "", 14,
                                    ContextCompat.getColor(OrderDetailActivity.this, R.color.color_FFA0A0A0))
                            .build());
                    // The second line of the address row holds the street address.
                    address.setLeftBottomString(entity.getData().getUser_address());

                    // Gives each button in the row one click handler. The handler reads the
                    // button's text when tapped, not now, so the relabeling further down fully
                    // decides the action. Re-running getDetail replaces these handlers, because
                    // setOnClickListener keeps only the last listener.
                    for(int i = 0;i < llButtonStatus.getChildCount();i++){
                         SuperButton childAt = (SuperButton) llButtonStatus.getChildAt(i);
                        childAt.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            switch (childAt.getText().toString()){
                                case "邀请好友":
                                    // Builds a share code from the activity id and the stored user
                                    // id, joined by a comma and Base64-encoded. For activity 12
                                    // and user "u5" the encoded text is "12,u5".
                                    StringBuffer buffer = new StringBuffer();
                                    String userId = Hawk.get("user_id");
                                    String encodeToString = Base64Utils.encodeToString(
                                            buffer.append(entity.getData().getActivity_id()+",")
                                                    .append(userId)
                                                    .toString());
                                    // The share text embeds the code between "#y" and "f#" markers
                                    // and names only the first product's title, so the order needs
                                    // at least one product.
                                    ShareUtil.instance(OrderDetailActivity.this)
                                            .showShare("","","", "福至这段话#y"+encodeToString+"f#转移至 >团团塞<,【"+entity.getData().getProList().get(0).getTitle()+",超多超值商品等你来团】,app下载链接https://api.shop.example/home/Crmeb/download","","");
                                    break;
                                case "取消订单":
                                    // Cancelling closes the screen as soon as any reply arrives,
                                    // whatever its code, then shows the server's message.
                                    ApiMethodFactory.getInstance().onCancel(entity.getData().getId()+"", new HttpHandler() {
                                        @Override
                                        public void requestSuccess(String result) {
                                            BaseEntity<String> resultEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {});
                                            finish();
                                            ToastUtils.show(resultEntity.getMessage());
                                        }
                                    });
                                    break;
                                case "退/换货":
                                    intent.setClass(OrderDetailActivity.this,ExchangedActivity.class);
                                    // The product list is passed as a Parcelable ArrayList, so the
                                    // entity must hold an ArrayList at runtime for this cast to
                                    // succeed. Unlike the per-product path, no "type" is put here.
                                    bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) entity.getData().getProList());
                                    bundle.putString("orderId",entity.getData().getId()+"");
                                    // The whole order entity is sent as well, which carries the
                                    // order type stamped on it above.
                                    bundle.putParcelable("orderDetail", entity.getData());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                case "申请退款":
                                    // A whole-order refund sends every product with type 1, the
                                    // same type the per-product refund uses.
                                    bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) entity.getData().getProList());
                                    bundle.putInt("type",1);
                                    bundle.putString("orderId",entity.getData().getId()+"");
                                    intent.setClass(OrderDetailActivity.this,ApplyRefund.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                case "去支付":
                                    // The dialog receives this activity in both arguments, and the
                                    // order id as a string.
                                    PayDialog payDialog = new PayDialog(OrderDetailActivity.this, OrderDetailActivity.this);
                                    payDialog.setOrderId(entity.getData().getId() + "");
                                    payDialog.show();
                                    break;
                                case "提醒发货":
                                    // Only shows a "reminder sent" toast. No request is made.
                                    ToastUtils.show("提醒成功");
                                    break;
                                case "查看物流":
                                    // Opens the delivery screen through the router path
                                    // "/app/delivery", passing the courier name and tracking id
                                    // shown on this page.
                                    ARouter.getInstance()
                                            .build("/app/delivery")
                                            .withString("delivery_name", entity.getData().getDelivery_name())
                                            .withString("delivery_id", entity.getData().getDelivery_id())
                                            .navigation();
                                    break;
                                case "确认收货":
                                    // After a code 200 reply the details are fetched again, so the
                                    // status and buttons move to the new state. The message is
                                    // shown for both success and failure.
                                    ApiMethodFactory.getInstance().onConfirmOrder(entity.getData().getId()+"", new HttpHandler() {
                                        @Override
                                        public void requestSuccess(String result) {
                                            BaseEntity<String> resultEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {});
                                            if (resultEntity.getCode() == 200){
                                                getDetail();
                                            }
                                            ToastUtils.show(resultEntity.getMessage());
                                        }
                                    });
                                    break;
                                case "删除订单":
                                    // Deleting closes the screen only on code 200. On other codes
                                    // it stays open and just shows the message.
                                    ApiMethodFactory.getInstance().onOrderDelete(entity.getData().getId()+"", new HttpHandler() {
                                        @Override
                                        public void requestSuccess(String result) {
                                            BaseEntity<String> resultEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {});
                                            if (resultEntity.getCode() == 200){
                                                finish();
                                            }
                                            ToastUtils.show(resultEntity.getMessage());
                                        }
                                    });
                                    break;
                                case "评价":
                                    // The review screen gets the whole order entity under the key
                                    // "OrderDetailEntity".
                                    bundle.putParcelable("OrderDetailEntity", entity.getData());
                                    intent.putExtras(bundle);
                                    intent.setClass(OrderDetailActivity.this, CommentActivity.class);
                                    startActivity(intent);
                                    //评价
                                    break;
                            }
                        });
                    }
                    // The title bar's right text opens a web page whose address comes from
                    // Util.getServicePath with "3" and this order's id.
                    toolbar.getRightTextView().setOnClickListener(view -> {
                        ARouter.getInstance().build("/app/web_url")
                                .withString("url",
                                        Util.getServicePath("3",
                                                String.valueOf(entity.getData().getId())))
                                .navigation();
                    });

                    // The outer switch uses the intent's order type, and the inner one uses the
                    // server status. An unmatched value leaves the status text and buttons as they
                    // were. The common pattern: menu1 is hidden unless needed, menu2 is the
                    // outlined secondary action, and menu3 is the filled primary action.
                    switch (orderType){
                        case "1":
                            // The adapter gets the status only in this branch, which decides how
                            // product rows are drawn.
                            productOrderAdapter.setStatus(entity.getData().getStatus());
                            switch (entity.getData().getStatus()){
                                case "1":
                                    // Awaiting shipment. The primary button reminds the seller to
                                    // ship, and a refund may be offered.
                                    status.setText("待发货");
                                    statusValue = "待发货";
                                    menu1.setVisibility(View.INVISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu2.setText("申请退款");
                                    // The refund button shows only when pink_id is "0". GONE
                                    // removes its slot, while INVISIBLE, used on menu1, keeps the
                                    // space.
                                    if(entity.getData().getPink_id().equals("0")){
                                          menu2.setVisibility(View.VISIBLE);
                                    }else {
                                        menu2.setVisibility(View.GONE);
                                    }
                                    menu2.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color));
                                    menu2.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor(Color.WHITE);
                                    menu3.setText("提醒发货");
                                    // Turns on the per-product buttons, which is done only for
                                    // statuses "1" and "6".
                                    productOrderAdapter.setShow(true);
                                    break;
                                case "2":
                                    // Completed. Offers tracking and deleting the order, both
                                    // drawn white with grey text.
                                    status.setText("已完成");
                                    statusValue = "已完成";
                                    menu1.setVisibility(View.INVISIBLE);
                                    menu2.setVisibility(View.VISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu2.setText("查看物流");
                                    menu2.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu2.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor( ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu3.setText("删除订单");
                                    break;
                                case "3":
                                    // Awaiting review. Offers tracking and a filled review button.
                                    status.setText("待评价");
                                    statusValue = "待评价";
                                    menu1.setVisibility(View.INVISIBLE);
                                    menu2.setVisibility(View.VISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu2.setText("查看物流");
                                    menu2.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu2.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor(Color.WHITE);
                                    menu3.setText("评价");
                                    break;
                                case "4":
                                    // Awaiting sharing. Only the invite-friends button is visible;
                                    // menu2 is styled but hidden.
                                    status.setText("待分享");
                                    statusValue = "待分享";
                                    menu1.setVisibility(View.INVISIBLE);
                                    menu2.setVisibility(View.INVISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu2.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu2.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor(Color.WHITE);
                                    menu3.setText("邀请好友");
                                    break;
                                case "6":
                                    // Awaiting receipt. Shows all three buttons: return/exchange,
                                    // tracking, and a filled confirm-receipt button, plus
                                    // per-product buttons.
                                    content.setVisibility(View.VISIBLE);
                                    status.setText("待收货");
                                    statusValue = "待收货";
                                    productOrderAdapter.setShow(true);
                                    menu1.setVisibility(View.VISIBLE);
                                    menu2.setVisibility(View.VISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu2.setText("查看物流");
                                    menu1.setText("退/换货");
                                    menu1.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu1.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu1.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                    menu2.setShapeType(0)
                                            .setShapeSolidColor(Color.WHITE)
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor(Color.WHITE);
                                    menu3.setText("确认收货");
                                    break;
                                case "7":
                                    // Group-buy failed. Offers only deletion and shows the reward
                                    // amount in the content line.
                                    status.setText("拼团失败");
                                    statusValue = "拼团失败";
                                    menu1.setVisibility(View.INVISIBLE);
                                    menu2.setVisibility(View.INVISIBLE);
                                    menu3.setVisibility(View.VISIBLE);
                                    menu3.setText("删除订单");
                                    menu3.setShapeType(0)
                                            .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                            .setShapeStrokeWidth(1)
                                            .setUseShape();
                                    menu3.setTextColor(Color.WHITE);
                                    content.setVisibility(View.VISIBLE);
                                    // The reward amount is formatted as money after a "流量奖励:"
                                    // (traffic reward) label.
                                    content.setText("流量奖励:"+Util.decimalFormatMoney(entity.getData().getGain_integral()));
                                    break;
                            }
                            break;
                        case "2":
                            // status "8" marks a cancelled order, anything else is still unpaid
                            if (entity.getData().getStatus().equals("8")) {
                                // Cancelled. Only a filled delete button remains.
                                status.setText("订单已取消");
                                statusValue = "订单已取消";
                                menu1.setVisibility(View.INVISIBLE);
                                menu2.setVisibility(View.INVISIBLE);
                                menu3.setVisibility(View.VISIBLE);
                                menu3.setShapeType(0)
                                        .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                        .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                        .setShapeStrokeWidth(1)
                                        .setUseShape();
                                menu3.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.white));
                                menu3.setText("删除订单");
                            } else {
                                // Unpaid. Offers cancelling (outlined) and paying (filled), which
                                // opens PayDialog through the row handler.
                                status.setText("未支付");
                                statusValue = "未支付";
                                menu1.setVisibility(View.INVISIBLE);
                                menu2.setVisibility(View.VISIBLE);
                                menu3.setVisibility(View.VISIBLE);
                                menu2.setText("取消订单");
                                menu2.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0));
                                menu2.setShapeType(0)
                                        .setShapeSolidColor(Color.WHITE)
                                        .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.color_FFA0A0A0))
                                        .setShapeStrokeWidth(1)
                                        .setUseShape();
                                menu3.setShapeType(0)
                                        .setShapeSolidColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                        .setShapeStrokeColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.line_vertical_color))
                                        .setShapeStrokeWidth(1)
                                        .setUseShape();
                                menu3.setTextColor(ContextCompat.getColor(OrderDetailActivity.this,R.color.white));
                                menu3.setText("去支付");
                            }
                            break;
                        case "3":
                            // Refund orders hide the whole button row, so none of the row actions
                            // can be reached for this type.
                            llButtonStatus.setVisibility(View.GONE);

                            status.setText("退款与售后");
                            statusValue = "退款与售后";

                            content.setVisibility(View.VISIBLE);
                            // Refund status "1" shows "under review" and "2" shows "refunded". Any
                            // other value leaves the content text unchanged while still making it
                            // visible.
                            switch (entity.getData().getRefund_status()){
                                case "1":
                                    content.setText("审核中");
                                    break;
                                case "2":
                                    content.setText("已退款");
                                    break;
                            }
                            break;
                    }
                }

            }
        });
    }
}
