/*
 * Binds recommended products as an image and a formatted price, and a tap opens
 * GoodsDetailActivity for that product.
 */
package com.zaltavia.one.store.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.detail.GoodsDetailActivity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class RecommendGroupProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public RecommendGroupProductAdapter(int layoutResId, List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        ImageView imageView = helper.getView(R.id.image);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), imageView);
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice()));
        // Set on each bind, so a recycled row opens the product it now shows. The extras are cid,
        // pid and activityId taken from the item, while is_combination is fixed at 1 for every
        // item here, whatever the item's own field holds.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(),GoodsDetailActivity.class);
            intent.putExtra("cid",item.getCid());
            intent.putExtra("pid",item.getPid());
            intent.putExtra("activityId",item.getActivity_id());
            intent.putExtra("is_combination", 1);
            getContext().startActivity(intent);
        });
    }
}
