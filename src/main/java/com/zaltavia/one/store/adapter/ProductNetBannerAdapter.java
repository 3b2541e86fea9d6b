/*
 * Feeds product images to a banner carousel. onCreateHolder inflates the card layout through
 * BannerUtils, and the holder looks up the image view once. onBindView then loads the product's
 * image into it with Glide, scoped to the item view.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;

import java.util.List;

public class ProductNetBannerAdapter extends BannerAdapter<ProductEntity, ProductNetBannerAdapter.ProductNetBannerHolder>{
    public ProductNetBannerAdapter(List<ProductEntity> productEntities) {
        super(productEntities);
    }

    @Override
    public ProductNetBannerHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // The banner layout's root view must be a CardView, otherwise this cast throws a
        // ClassCastException when the holder is created.
        CardView cardView = (CardView) BannerUtils.getView(viewGroup, R.layout.banner_home_image_);
        return new ProductNetBannerHolder(cardView);
    }

    @Override
    public void onBindView(ProductNetBannerHolder productNetBannerHolder, ProductEntity productEntity, int position, int size) {
        Glide.with(productNetBannerHolder.itemView).load(productEntity.getImage()).into(productNetBannerHolder.product_img);
    }

    /**
     * Caches the image view so that binding does not repeat findViewById. As an inner class, each
     * holder keeps a reference to its adapter.
     */
    public class ProductNetBannerHolder extends RecyclerView.ViewHolder{

        public ImageView product_img;

        public ProductNetBannerHolder(@NonNull View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.product_img);
        }
    }
}
