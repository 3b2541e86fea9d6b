/*
 * Binds one row per order in an order list whose layout and buttons depend on a tab code held in
 * type ("1", "2" or "3") and, within that tab, on the order's status or refund status. For each
 * row, convert fills the date and a summary line, builds a nested product list with
 * ProductOrderAdapter and wires a row tap to OrderDetailActivity. A two-level switch then picks
 * the status label, which of three menu buttons show and how they are styled, and whether a
 * countdown line replaces the button row. Taps on the menu buttons and the pay button are not
 * handled here; they reach the owner through the base adapter's child-click listener.
 */
package com.zaltavia.one.store.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.OrderEntity;
import com.zaltavia.one.store.order.OrderDetailActivity;
import com.zaltavia.one.store.util.ItemDecorationDivider;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity,BaseViewHolder> {

    /**
     * Tab code set by setType. It must be set before any row is bound, because convert calls
     * type.equals and switches on it; it is also passed on to the detail screen.
     */
    private String type ;

    /**
     * No refresh is triggered here, so rows that are already bound keep the old tab's layout until
     * they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public OrderAdapter(int layoutResId, @Nullable List<OrderEntity> data) {
        super(layoutResId, data);
        // Registers the three menu buttons and the pay button for child clicks, so a listener that
        // the owner sets on this adapter receives their taps together with the row position.
        addChildClickViewIds(R.id.menu_1,R.id.menu_2,R.id.menu_3,R.id.pay);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderEntity item) {
        holder.setText(R.id.time, Util.longToString(item.getAdd_time(),"yyyy.MM.dd"));
        RecyclerView productList = holder.getView(R.id.product_list);
        // A new layout manager is set on every bind, because the nested list belongs to a recycled
        // row that may still hold one from an earlier order.
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Recycled rows keep their decorations, so the 10dp white divider is added only the first
        // time this view is bound; adding it on every bind would stack dividers and widen the
        // gaps.
        if (productList.getItemDecorationCount() == 0){
            productList.addItemDecoration(new ItemDecorationDivider(getContext(),
                    LinearLayoutManager.VERTICAL, Util.dip2px(getContext(),10), Color.WHITE));
        }
        // Passes touches on the nested list to the row itself, so a tap on a product line reaches
        // the row's click listener, which opens the order detail. The list reports the event as
        // consumed exactly when the row does.
        productList.setOnTouchListener((v, event) -> holder.itemView.onTouchEvent(event));
        // Each bind creates a fresh product adapter over this order's product list, replacing the
        // one left by the previous order shown in this view.
        productList.setAdapter(new ProductOrderAdapter(R.layout.item_order_product,item.getProList()));
        SuperButton menu1 = holder.getView(R.id.menu_1);
        SuperButton menu2 = holder.getView(R.id.menu_2);
        SuperButton menu3 = holder.getView(R.id.menu_3);
        LinearLayout llTimeDown = holder.getView(R.id.ll_time_down);
        LinearLayout llButtonStatus = holder.getView(R.id.ll_button_status);
        // The listener is set again on every bind so that it captures the current item. The detail
        // screen receives the order id under "extras" and the tab code under "order_type".
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("extras",item.getId());
            intent.putExtra("order_type",type);
            getContext().startActivity(intent);
        });
        // The refund reason text is written when a reason is present and cleared otherwise, so a
        // recycled row does not keep another order's reason.
        if (!TextUtils.isEmpty(item.getRefund_reason())) {
            holder.setText(R.id.refund_reason,"退货申请拒绝,原因:"+item.getRefund_reason());
        } else {
            holder.setText(R.id.refund_reason,"");
        }
        // On the refund tab ("3") the summary ends with the refund amount; on the other tabs it
        // ends with the paid amount. Example: 2 items with postage 0 give "共2件(邮费:包邮)\t" in grey,
        // followed by the formatted amount in the primary color. A nonzero postage shows its
        // formatted amount in place of 包邮.
        if (type.equals("3")) {
            String mark = (item.getTotal_postage() == 0) ? "包邮" : Util.decimalFormatMoney(item.getTotal_postage());
            holder.setText(R.id.total_price, Spans.builder().
                    text("共" +item.getTotal_num()+"件" + "(邮费:" + mark + ")\t退款:",12, ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                    .text(Util.decimalFormatMoney(item.getRefund_price()),12,ContextCompat.getColor(getContext(),R.color.colorPrimary)).build());
        } else {
            String mark = (item.getTotal_postage() == 0) ? "包邮" : Util.decimalFormatMoney(item.getTotal_postage());
            holder.setText(R.id.total_price, Spans.builder().
                    text("共" +item.getTotal_num()+"件" + "(邮费:" + mark + ")\t",12, ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                    .text(Util.decimalFormatMoney(item.getPay_price()),12,ContextCompat.getColor(getContext(),R.color.colorPrimary)).build());
        }
        // Tab codes other than "1", "2" and "3" match no case, so the row keeps the visibility and
        // texts from whatever order this recycled view showed last.
        switch (type) {
            // Paid-orders tab: the countdown line is hidden and the status text gets one fixed
            // color, while the order status picks the label and buttons. menu1 is set INVISIBLE in
            // every branch below, so it keeps its space in the button row.
            case "1":
                llTimeDown.setVisibility(View.INVISIBLE);
                holder.setTextColor(R.id.status,ContextCompat.getColor(getContext(),R.color.line_vertical_color));
                // Statuses other than 1, 2, 3, 4, 6 and 7 match no case and leave the label and
                // buttons as an earlier binding set them.
                switch (item.getStatus()) {
                    case "1":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"待发货");
                        menu1.setVisibility(View.INVISIBLE);
                        if (item.getPink_id().equals("0")) {
                            menu2.setVisibility(View.GONE);
                        } else {
                            menu2.setVisibility(View.GONE);
                        }
                        // In these branches menu3 is the filled action button with white text, and
                        // menu2, when shown, is an outlined button on a white fill.
                        menu3.setVisibility(View.VISIBLE);
                        menu2.setText("申请退款");
                        menu2.setTextColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color));
                        menu2.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        menu3.setText("提醒发货");
                        break;
                    case "2":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"待收货");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu2.setText("查看物流");
                        menu2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
                        menu2.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        menu3.setText("确认收货");
                        break;
                    case "3":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"待评价");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu2.setText("查看物流");
                        menu2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
                        menu2.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        menu3.setText("评价");
                        break;
                    case "4":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"待分享");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.INVISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu2.setText("申请退款");
                        menu2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
                        menu2.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        menu3.setText("邀请好友");
                        break;
                    // For completed orders both visible buttons get a white fill and grey text,
                    // and no stroke color is set in this branch.
                    case "6":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"已完成");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.VISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu2.setText("查看物流");
                        menu2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
                        menu2.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(Color.WHITE)
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
                        menu3.setText("删除订单");
                        break;
                    // Group-failed status: the button row is hidden right after being shown. The
                    // countdown line is reused to show the gain_integral amount in the primary
                    // color, and the pay button is relabelled.
                    case "7":
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"拼团失败");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.INVISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu3.setText("开奖规则");
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        llTimeDown.setVisibility(View.VISIBLE);
                        llButtonStatus.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.pay,"删除订单");
                        holder.setText(R.id.time_down,"流量奖励:" + Util.decimalFormatMoney(item.getGain_integral()));
                        holder.setTextColor(R.id.time_down,ContextCompat.getColor(getContext(),R.color.colorPrimary));
                        break;
                }
                break;
            // Awaiting-payment tab. default is written first, but Java matches case "8" by value
            // regardless of order, so every status other than "8" takes the countdown branch.
            case "2":
                switch (item.getStatus()) {
                    default:
                        llTimeDown.setVisibility(View.VISIBLE);
                        llButtonStatus.setVisibility(View.INVISIBLE);
                        holder.setText(R.id.status,"等待付款");
                        holder.setTextColor(R.id.status,ContextCompat.getColor(getContext(),R.color.colorPrimary));
                        // payment window of 15 minutes after the order was placed
                        long l = ((item.getAdd_time() + 15 * 60L) * 1000L - System.currentTimeMillis());
                        // add_time is treated as seconds: the deadline is add_time + 900 seconds,
                        // multiplied by 1000 to compare with the millisecond clock. Example: with
                        // 10 min 30 s left, l = 630000, hour = 630000 / 3600000 = 0 and min =
                        // 630000 / 60000 = 10, so the text shows 00 hours and 10 minutes. Integer
                        // division drops the seconds. The value is computed only when the row is
                        // bound, so the text changes only when the row is bound again.
                        long hour = l / (60 * 60 * 1000);
                        long min = (l - hour * 60 * 60 * 1000) / (60 * 1000);
                        holder.setText(R.id.time_down, String.format("支付剩余\t%02d\t时\t%02d\t分",hour,min));
                        break;
                    // A cancelled order has no payment countdown.
                    case "8":
                        llTimeDown.setVisibility(View.INVISIBLE);
                        // For a cancelled order the button row shows only menu3, styled as a
                        // filled delete action.
                        llButtonStatus.setVisibility(View.VISIBLE);
                        holder.setText(R.id.status,"已取消");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.INVISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu3.setText("删除订单");
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        break;
                }
                break;
            // Refund tab: the countdown line is hidden and the refund status picks the label and
            // menu3. After the switch the button row is made visible for every refund status,
            // including statuses not listed here.
            case "3":
                llTimeDown.setVisibility(View.INVISIBLE);
                switch (item.getRefund_status()) {
                    case "1":
                        // refund_type "1" gets the refund-application label; any other value gets
                        // the return-application label.
                        if (item.getRefund_type().equals("1")) {
                            holder.setText(R.id.status,"退款申请");
                        } else {
                            holder.setText(R.id.status,"退货申请");
                        }
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.INVISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        // While under review, menu3 has a white fill and a white stroke with
                        // colored text, so it reads as a status label rather than as a filled
                        // button.
                        menu3.setText("审核中");
                        menu3.setTextColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color));
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.white))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.white))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        break;
                    case "2":
                        holder.setText(R.id.status,"已退款");
                        menu1.setVisibility(View.INVISIBLE);
                        menu2.setVisibility(View.INVISIBLE);
                        menu3.setVisibility(View.VISIBLE);
                        menu3.setText("删除订单");
                        menu3.setShapeType(GradientDrawable.RECTANGLE)
                                .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeColor(ContextCompat.getColor(getContext(),R.color.line_vertical_color))
                                .setShapeStrokeWidth(1)
                                .setUseShape();
                        menu3.setTextColor(Color.WHITE);
                        break;
                }
                llButtonStatus.setVisibility(View.VISIBLE);
                break;
        }
    }


}
