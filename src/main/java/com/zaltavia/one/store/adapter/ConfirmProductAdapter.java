/*
 * Binds order-confirmation lines for regular products. Each line shows the title, image with
 * rounded corners, unit price, spec text, flat postage and a styled subtotal built with Spans. The
 * quantity picker changes the item's num and rebuilds the subtotal text in place. It then posts
 * the adapter's whole data list on the Bus, so a listener can recompute the order from every line.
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
import com.zaltavia.one.store.entity.PidListEntity;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;
import com.zrq.spanbuilder.Spans;

import java.util.List;

public class ConfirmProductAdapter extends BaseQuickAdapter<PidListEntity, BaseViewHolder> {

    public ConfirmProductAdapter(int layoutResId, @Nullable List<PidListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PidListEntity item) {
        helper.setText(R.id.product_name, item.getTitle());
        ImageView img = helper.getView(R.id.product_img);
        NumberPickView pickView = helper.getView(R.id.number);
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice(), false));
        SuperTextView postage = helper.getView(R.id.delivery_type);
        // The subtotal is unit price times num, passed to decimalFormatMoney; for example, price
        // 12.5 with num 3 formats 37.5. The three spans use text sizes 12, 12 and 13 and also
        // differ in color.
        helper.setText(R.id.total_price, Spans.builder().text("共" + item.getNum() + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                .text(Util.decimalFormatMoney((item.getPrice()) * item.getNum(), false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .build());
        // Postage is shown as the item's raw value and is not multiplied by the quantity, unlike
        // in the group-purchase adapter.
        postage.setRightString("运费:￥" + item.getPostage());
        Glide.with(getContext())
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(img);
        helper.setText(R.id.spu, item.getSpecs());
        pickView.setValue(item.getNum());
        pickView.setOnButtonClickListener(new NumberPickView.OnButtonClickListener() {
            @Override
            public void onButtonSubClick(View v, int value) {
                // Both buttons run the same steps with the new value: update the picker and the
                // item, then rebuild the subtotal from that value rather than re-reading the item.
                pickView.setValue(value);
                item.setNum(value);
                helper.setText(R.id.total_price, Spans.builder().text("共" + value + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                        .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(Util.decimalFormatMoney((item.getPrice()) * value, false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build());
                // The full list is posted rather than this item, so the receiver gets every line
                // with its current num.
                Bus.getDefault().post(ConfirmProductAdapter.this.getData());
            }

            @Override
            public void onButtonAddClick(View v, int value) {
                pickView.setValue(value);
                item.setNum(value);
                helper.setText(R.id.total_price, Spans.builder().text("共" + value + "件\t", 12, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0))
                        .text("小计:", 12, ContextCompat.getColor(getContext(), R.color.home_text_color))
                        .text(Util.decimalFormatMoney((item.getPrice()) * value, false), 13, ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build());
                Bus.getDefault().post(ConfirmProductAdapter.this.getData());
            }
        });
    }
}
