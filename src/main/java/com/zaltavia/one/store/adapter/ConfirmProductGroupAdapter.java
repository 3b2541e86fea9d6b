/*
 * Binds order-confirmation lines for group-purchase products, using Yprice as the unit price and
 * mark as the spec text. Postage is scaled by quantity. Each quantity change rebuilds both the
 * subtotal and the postage text, then posts the single changed item on the Bus rather than the
 * whole list.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.group.eitity.GroupProductDetailEntity;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;
import com.zrq.spanbuilder.Spans;

import java.util.List;

public class ConfirmProductGroupAdapter extends BaseQuickAdapter<GroupProductDetailEntity, BaseViewHolder> {

    public ConfirmProductGroupAdapter(int layoutResId, @Nullable List<GroupProductDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupProductDetailEntity item) {
        helper.setText(R.id.product_name, item.getTitle());
        ImageView img = helper.getView(R.id.product_img);
        NumberPickView pickView = helper.getView(R.id.number);
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getYprice(), false));
        SuperTextView postage = helper.getView(R.id.delivery_type);
        // The subtotal is Yprice times num; for example, Yprice 20 with num 2 gives 40 before
        // formatting.
        helper.setText(R.id.total_price, Spans.builder().text("共" + item.getNum() + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                .text(Util.decimalFormatMoney(item.getYprice() * item.getNum(), false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .build());
        // Shipping is postage times num; postage 5 with num 3 shows a product of 15. It depends on
        // quantity, so it is recomputed on every change.
        postage.setRightString("运费:￥" + (item.getPostage()*item.getNum()));
        Glide.with(getContext())
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(img);
        // The mark field fills the spec slot here, where the regular confirm adapter uses
        // getSpecs.
        helper.setText(R.id.spu, item.getMark());
        pickView.setValue(item.getNum());
        pickView.setOnButtonClickListener(new NumberPickView.OnButtonClickListener() {
            @Override
            public void onButtonSubClick(View v, int value) {
                pickView.setValue(value);
                // setNum runs before the postage line below reads getNum, so postage uses the new
                // quantity. Swapping the order would show the previous quantity's postage.
                item.setNum(value);
                helper.setText(R.id.total_price, Spans.builder().text("共" + value + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                        .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(Util.decimalFormatMoney(item.getYprice() * value, false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build());
                postage.setRightString("运费:￥" + (item.getPostage()*item.getNum()));
                // Only the changed item is posted, unlike the regular confirm adapter, which posts
                // its whole list.
                Bus.getDefault().post(item);
            }

            @Override
            public void onButtonAddClick(View v, int value) {
                // Runs the same steps as the minus button, applied to the increased value.
                pickView.setValue(value);
                item.setNum(value);
                helper.setText(R.id.total_price, Spans.builder().text("共" + value + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                        .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(Util.decimalFormatMoney(item.getYprice() * value, false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build());
                postage.setRightString("运费:￥" + (item.getPostage()*item.getNum()));
                Bus.getDefault().post(item);
            }
        });
    }
}
