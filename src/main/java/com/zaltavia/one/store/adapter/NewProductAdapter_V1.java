/*
 * Builds a new-product list whose first row is a header card and every later row a full product
 * row with name, price and info. A multi-type delegate picks the layout by position. Both kinds of
 * row open the product screen when tapped.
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

public class NewProductAdapter_V1 extends BaseDelegateMultiAdapter<ProductEntity, BaseViewHolder> {
    public NewProductAdapter_V1() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ProductEntity>() {
            @Override
            public int getItemType(List<? extends ProductEntity> data, int position) {
                // The type follows position alone, so whichever product is first in the list
                // becomes the header, and after a reorder the header changes.
                if (position == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.item_new_product_header)
                .addItemType(1, R.layout.item_new_product_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity productEntity) {
        // The listener is reset on each bind; recycled holders would otherwise keep opening the
        // product they showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(),productEntity.getCid(),productEntity.getPid(),productEntity.getIs_combination());
            }
        });
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.product_img);
                // Both row types load image312. The header passes 5 through dip2px as the second
                // argument, while normal rows pass 0.
                GlideImageLoader.getInstance().LoadImageUrl(productEntity.getImage312(),Util.dip2px(getContext(),5),imageView);
                break;
            case 1:
                ImageView img = helper.getView(R.id.product_img);
                GlideImageLoader.getInstance().LoadImageUrl(productEntity.getImage312(),0,img);
                helper.setText(R.id.product_name,productEntity.getStore_name());
                helper.setText(R.id.price,Util.decimalFormatMoney(productEntity.getPrice()));
                helper.setText(R.id.sales,productEntity.getStore_info());
                break;
            default:
                break;
        }
    }
}
