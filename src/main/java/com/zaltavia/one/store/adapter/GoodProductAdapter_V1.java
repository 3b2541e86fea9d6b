/*
 * Binds each ProductEntity into a simpler product card with no like button. A tap on the row opens
 * the product page via Util.startProductActivity with the product's cid, pid and is_combination.
 * The card shows the image520 picture, the store name, the price and the store info.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class GoodProductAdapter_V1 extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public GoodProductAdapter_V1(int layoutResId, @Nullable List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity productEntity) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(), productEntity.getCid(), productEntity.getPid(), productEntity.getIs_combination());
            }
        });
        ImageView imageView = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(), productEntity.getImage520(), imageView);
        helper.setText(R.id.product_name, productEntity.getStore_name());
        // The price goes through Util.decimalFormatMoney, and the sales view shows store_info
        // rather than a sales count.
        helper.setText(R.id.price, Util.decimalFormatMoney(productEntity.getPrice()));
        helper.setText(R.id.sales, productEntity.getStore_info());
    }
}
