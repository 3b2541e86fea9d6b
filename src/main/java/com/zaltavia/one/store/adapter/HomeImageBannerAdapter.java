/*
 * Feeds an image banner from a list of BannerEntity: onCreateHolder inflates banner_home_image as
 * an ImageView for ImageHolder, and onBindView loads each entity's banner_url into it.
 */
package com.zaltavia.one.store.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.vansz.glideimageloader.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.banner.viewholder.ImageHolder;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class HomeImageBannerAdapter extends BannerAdapter<BannerEntity, ImageHolder> {


    public HomeImageBannerAdapter(List<BannerEntity> bannerEntityList) {
        super(bannerEntityList);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_home_image);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerEntity data, int position, int size) {
        // Uses the GlideImageLoader from com.vansz, not the app's util loader, with the
        // application-wide context from Utils.
        GlideImageLoader.with(Utils.getContext()).loadSource(data.getBanner_url(), holder.imageView);

    }
}
