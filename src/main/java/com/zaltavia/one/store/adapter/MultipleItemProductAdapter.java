/*
 * Shows a product section where type 1 rows hold a banner of products built from
 * getProductEntities and type 2 rows show one product picture. BaseMultiItemQuickAdapter takes
 * each row's type from the multi-item entity itself. Tapping a banner page or a product row opens
 * the product screen, and getItemCount caps the list at six rows.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseItemMulitEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class MultipleItemProductAdapter extends BaseMultiItemQuickAdapter<BaseItemMulitEntity<JSectionEntity, RecyclerView.ViewHolder>, BaseViewHolder> {

    public MultipleItemProductAdapter(List<BaseItemMulitEntity<JSectionEntity, RecyclerView.ViewHolder>> data) {
        super(data);
        addItemType(1, R.layout.header_layout);
        addItemType(2, R.layout.item_new_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseItemMulitEntity<JSectionEntity, RecyclerView.ViewHolder> baseItemMulitEntity) {
        switch (helper.getItemViewType()) {
            case 1:
                Banner header = helper.getView(R.id.banner);
                // A new ProductNetBannerAdapter and listener are set each time the header row is
                // bound, so the banner reflects this entity's list.
                header.setAdapter(new ProductNetBannerAdapter(baseItemMulitEntity.getProductEntities()));
                // pos indexes getProductEntities().
                header.setOnBannerListener((OnBannerListener<ProductEntity>) (data, pos) -> Util.startProductActivity(getContext(), baseItemMulitEntity.getProductEntities().get(pos).getCid(), baseItemMulitEntity.getProductEntities().get(pos).getPid(), baseItemMulitEntity.getProductEntities().get(pos).getIs_combination()));
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.product_img);
                Glide.with(getContext()).load(baseItemMulitEntity.getProductEntity().getImage()).into(imageView);
                // The click listener is replaced on each bind, so a recycled row opens the product
                // it now shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.startProductActivity(getContext(), baseItemMulitEntity.getProductEntity().getCid(), baseItemMulitEntity.getProductEntity().getPid(), baseItemMulitEntity.getProductEntity().getIs_combination());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Rows past the sixth are never counted. With 10 entities only the first 6 appear, while 4
        // entities show all 4.
        if (getData().size() < 6) {
            return getData().size();
        } else {
            return 6;
        }
    }
}
