/*
 * Shows new products as pictures only. Each row loads the product image with Glide, cropped to
 * rounded corners, and opens the product screen on tap.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class NewProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public NewProductAdapter(int layoutResId, List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        ImageView imageView = helper.getView(R.id.product_img);
        // RoundedCorners takes its radius in pixels, so 10 here is not scaled by screen density,
        // unlike the dip2px values elsewhere.
        Glide.with(getContext()).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);
        // The listener is set on every bind so a recycled row opens the product it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(),item.getCid(),item.getPid(),item.getIs_combination());
            }
        });
    }
}
