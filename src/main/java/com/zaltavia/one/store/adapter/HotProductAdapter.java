/*
 * Lays out a hot-product list where the first row is a large header card and every later row is a
 * normal product row. A multi-type delegate chooses the layout by position. Both kinds of row open
 * the product screen for the bound product when tapped.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class HotProductAdapter extends BaseDelegateMultiAdapter<ProductEntity, BaseViewHolder> {
    public HotProductAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ProductEntity>() {
            @Override
            public int getItemType(List<? extends ProductEntity> data, int position) {
                // Only position 0 gets type 0. With five products, positions 1 to 4 all get type 1
                // and use item_hot_product_normal.
                if (position == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.item_hot_product_header)
                .addItemType(1, R.layout.item_hot_product_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity productEntity) {
        // The listener is set on every bind because holders are recycled, and setting it again
        // replaces the one left from the product the holder showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(),productEntity.getCid(),productEntity.getPid(),productEntity.getIs_combination());
            }
        });
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.product_img);
                // The header row shows only the image645 picture; name, price and info are not set
                // for it.
                GlideImageLoader.getInstance().LoadImageUrl(productEntity.getImage645(),Util.dip2px(getContext(),4),imageView);
                break;
            case 1:
                ImageView img = helper.getView(R.id.product_img);
                helper.setText(R.id.product_name,productEntity.getStore_name());
                helper.setText(R.id.price,Util.decimalFormatMoney(productEntity.getPrice()));
                helper.setText(R.id.sales,productEntity.getStore_info());
                GlideImageLoader.getInstance().LoadImageUrl(productEntity.getImage520(),Util.dip2px(getContext(),4),img);
                break;
            default:
                break;
        }

    }
}
