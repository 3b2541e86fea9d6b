/*
 * Supplies banner slides that each show one remote image. onCreateHolder inflates the banner_image
 * layout into an ImageHolder, and onBindView has Glide load the entry's banner URL into that
 * holder's image view.
 */
package com.zaltavia.one.store.banner;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.ImageHolder;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerEntity, ImageHolder> {
    public ImageNetAdapter(List<BannerEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast assumes banner_image has a RelativeLayout as its root; any other root type
        // throws ClassCastException here.
        RelativeLayout view = (RelativeLayout) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerEntity data, int position, int size) {
        // Glide ties the request to the item view, and the corner radius of 20 is in pixels, not
        // dp.
        Glide.with(holder.itemView)
                .load(data.getBanner_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.imageView);
    }

}
