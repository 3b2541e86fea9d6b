/*
 * Binds each CouponEntity to a row. A coupon is styled in the primary colour with a "去使用" button
 * when the stored total reaches its minimum spend, and in grey with "不可用" otherwise. setTotalPrice
 * must be called before rows bind, because convert reads the field. The constructor registers the
 * use button for child clicks so the host can react to taps.
 */
package com.zaltavia.one.store.coupon;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import java.util.List;

public class CanUserCouponAdapter extends BaseQuickAdapter<CouponEntity,  BaseViewHolder>{
    /**
     * Stays 0.0 until set, so without a call only coupons with a minimum spend of 0 or less show
     * as usable.
     */
    private double totalPrice;
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CanUserCouponAdapter(int layoutResId, @Nullable List<CouponEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.coupon_use);
    }
    @Override
    protected void convert(BaseViewHolder holder, CouponEntity item) {
        // The same comparison the host uses to filter: a total of 80 against minimum 50 picks the
        // red branch, and against minimum 100 the grey one.
        if (totalPrice >= item.getUse_min_price()){
            holder.setBackgroundResource(R.id.rootView,R.mipmap.coupon_red);
            // The currency sign at size 14 and the amount at size 30, both in colorPrimary; the
            // amount becomes text through string concatenation.
            CharSequence charSequence  = Spans.builder()
                    .text("￥", 14, ContextCompat.getColor(getContext(),R.color.colorPrimary))
                    .text(item.getCoupon_price()+"", 30, ContextCompat.getColor(getContext(),R.color.colorPrimary))
                    .build();
            holder.setText(R.id.coupon_price,charSequence);
            holder.setText(R.id.use_min_price,"满¥"+item.getUse_min_price()+"可用");
            holder.setTextColor(R.id.use_min_price,ContextCompat.getColor(getContext(),R.color.colorPrimary));
            holder.setText(R.id.coupon_use,"去使用");
            holder.setBackgroundResource(R.id.coupon_use,R.drawable.coupon_use_selector);
        }else {
            holder.setBackgroundResource(R.id.rootView,R.mipmap.coupon_back);
            CharSequence charSequence  = Spans.builder()
                    .text("￥", 14, ContextCompat.getColor(getContext(),R.color.home_text_color))
                    .text(item.getCoupon_price()+"", 30, ContextCompat.getColor(getContext(),R.color.home_text_color))
                    .build();
            holder.setText(R.id.coupon_price,charSequence);
            holder.setText(R.id.use_min_price,"满¥"+item.getUse_min_price()+"可用");
            holder.setTextColor(R.id.use_min_price,ContextCompat.getColor(getContext(),R.color.home_text_color));
            holder.setText(R.id.coupon_use,"不可用");
        }
        // Built for every row in either branch: the minimum-spend line at size 13, then a validity
        // range from add_time to end_time, formatted by Util.longToString as yyyy.MM.dd, at size
        // 9.
        CharSequence charSequence  = Spans.builder()
                .text("满¥"+item.getUse_min_price()+"可用\n", 13, ContextCompat.getColor(getContext(),R.color.home_text_color))
                .text("有效期:"+Util.longToString(item.getAdd_time(),"yyyy.MM.dd")+"-"+Util.longToString(item.getEnd_time(),"yyyy.MM.dd"), 9, ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0))
                .build();
        holder.setText(R.id.tv_money,charSequence);

    }
}
