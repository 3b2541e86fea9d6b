/*
 * Binds one coupon row per CouponEntity. The status picks the card background, the button label
 * and style, and the color of the price and minimum-spend text. A shared block then writes the
 * minimum-spend and validity lines, which look the same for every status. Status 0 gets the red
 * card and the primary color. Statuses 1 and 2 share the grey look and differ only in the button
 * label.
 */
package com.zaltavia.one.store.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    public CouponAdapter(int layoutResId, @Nullable List<CouponEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        // Only statuses 0, 1 and 2 are handled. Any other value skips the whole switch, so the
        // card background, button and price keep whatever a recycled view last showed.
        switch (item.getStatus()) {
            case 0:
                helper.setBackgroundResource(R.id.rootView, R.mipmap.coupon_red);
                helper.setText(R.id.coupon_use, "去使用");
                helper.setBackgroundResource(R.id.coupon_use, R.drawable.coupon_use_selector);
                // The price is one span text: a small "￥" at size 14 and the amount at size 30,
                // both in the primary color. A price of 20 reads "￥20".
                helper.setText(R.id.coupon_price, Spans.builder()
                        .text("￥", 14, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .text(item.getCoupon_price() + "", 30, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build());
                // For a minimum spend of 99 this reads "满¥99可用", meaning usable once the order
                // reaches ¥99.
                helper.setText(R.id.use_min_price, "满¥" + item.getUse_min_price() + "可用");
                helper.setTextColor(R.id.use_min_price, ContextCompat.getColor(getContext(), R.color.colorPrimary));

                break;
            case 1:
                helper.setBackgroundResource(R.id.rootView, R.mipmap.coupon_back);
                // Used coupon: the label says "used", and the button, price and minimum-spend text
                // switch to the grey selector and home_text_color.
                helper.setText(R.id.coupon_use, "已使用");
                helper.setBackgroundResource(R.id.coupon_use, R.drawable.coupon_use_selector_grey);
                helper.setText(R.id.coupon_price, Spans.builder()
                        .text("￥", 14, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(item.getCoupon_price() + "", 30, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .build());
                helper.setText(R.id.use_min_price, "满¥" + item.getUse_min_price() + "可用");
                helper.setTextColor(R.id.use_min_price, ContextCompat.getColor(getContext(), R.color.home_text_color));
                break;
            case 2:
                helper.setBackgroundResource(R.id.rootView, R.mipmap.coupon_back);

                // Expired coupon: the grey styling is the same as status 1, and only the label
                // changes, to "expired".
                helper.setText(R.id.coupon_use, "已过期");
                helper.setBackgroundResource(R.id.coupon_use, R.drawable.coupon_use_selector_grey);
                helper.setText(R.id.coupon_price, Spans.builder()
                        .text("￥", 14, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(item.getCoupon_price() + "", 30, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .build());
                helper.setText(R.id.use_min_price, "满¥" + item.getUse_min_price() + "可用");
                helper.setTextColor(R.id.use_min_price, ContextCompat.getColor(getContext(), R.color.home_text_color));
                break;
        }


        // Runs for every status. The first line repeats the minimum-spend text at size 13 and ends
        // in a line break. The second line shows the validity range at size 9: both ends are
        // formatted by Util.longToString with pattern "yyyy.MM.dd" and joined by "-".
        helper.setText(R.id.tv_money, Spans.builder()
                .text("满¥" + item.getUse_min_price() + "可用\n", 13, ContextCompat.getColor(getContext(), R.color.home_text_color))
                .text("有效期:" + Util.longToString(item.getAdd_time(), "yyyy.MM.dd") + "-" + Util.longToString(item.getEnd_time(), "yyyy.MM.dd"), 9, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                .build());


    }
}
