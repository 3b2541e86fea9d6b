/*
 * Binds each NewUserEntity to a row showing its title and a bold price. The price is a currency
 * sign at size 13 followed by the coupon_price string at size 25. A flag view is shown only when
 * the status equals "2". This adapter registers no child clicks.
 */
package com.zaltavia.one.store.coupon;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zrq.spanbuilder.Spans;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

public class NewUserCouponAdapter extends BaseQuickAdapter<NewUserEntity, BaseViewHolder> {
    public NewUserCouponAdapter( int layoutResId, @Nullable List<NewUserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewUserEntity item) {
        holder.setText(R.id.title,item.getTitle());
        CharSequence charSequence  = Spans.builder()
                .text("￥", 13, ContextCompat.getColor(getContext(),R.color.home_text_color))
                .text(item.getCoupon_price(), 25, ContextCompat.getColor(getContext(),R.color.home_text_color))
                .style(TextStyle.BOLD)
                .build();
        holder.setText(R.id.price,charSequence);
        // Visibility is set both ways, so a recycled row that showed the flag hides it again when
        // the status differs.
        holder.setVisible(R.id.flag,item.getStatus().equals("2"));
    }
}
