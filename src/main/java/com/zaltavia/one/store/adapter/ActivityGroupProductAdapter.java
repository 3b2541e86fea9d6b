/*
 * Binds group-buy products into list rows and opens the goods detail screen on tap. Each row shows
 * the image, title, group price, single-purchase price and how many people have joined. The detail
 * screen receives the category, product and activity ids plus an is_combination extra set to 1.
 */
package com.zaltavia.one.store.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.detail.GoodsDetailActivity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class ActivityGroupProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    private String color;

    public ActivityGroupProductAdapter(int layoutResId, @Nullable List<ProductEntity> data) {
        super(layoutResId, data);
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        ImageView img = helper.getView(R.id.image);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), img);
        helper.setText(R.id.product_name, item.getTitle());
        // Both prices go through Util.decimalFormatMoney after a fixed Chinese label: the group
        // price here and the single-purchase price on the next line.
        helper.setText(R.id.price, "拼团价:" + Util.decimalFormatMoney(item.getPrice()));
        helper.setText(R.id.original_price, "单买价:" + Util.decimalFormatMoney(item.getOt_price()));
        helper.setText(R.id.ficti, item.getFicti() + "人已拼");
        SuperButton button = helper.getView(R.id.ficti);
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            intent.putExtra("cid", item.getCid());
            intent.putExtra("pid", item.getPid());
            intent.putExtra("activityId", item.getActivity_id());
            // The extra is put as an int, so the receiving screen must read it with an int getter
            // or it gets the default value instead.
            intent.putExtra("is_combination", 1);
            getContext().startActivity(intent);
        });
    }

}
