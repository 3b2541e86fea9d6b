/*
 * Feeds a banner with image URLs. Each page is a banner_image layout held in an ImageHolder, with
 * the image loaded through GlideImageLoader. A tap opens the caller-supplied Transferee viewer,
 * and that same Transferee is reused for every tap.
 */
package com.zaltavia.one.store.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.ImageHolder;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class ProductImageAdapter extends BannerAdapter<String, ImageHolder> {
    private Transferee transferee;

    public ProductImageAdapter(Transferee transferee, List<String> datas) {
        super(datas);
        this.transferee = transferee;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root view of banner_image to be a RelativeLayout.
        RelativeLayout imageView = (RelativeLayout) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //图片加载自己实现
        try {
            // Any exception from loading is caught and ignored, so that page is left without an
            // image and binding carries on.
            GlideImageLoader.getInstance().displayImage(Utils.getContext(),data,holder.imageView);
        } catch (Exception e) {
        }
        // The viewer gets every URL in mDatas, not only the one that was tapped, and opens at the
        // tapped one.
        holder.imageView.setOnClickListener(v -> {
            // A new config is built on each tap, so it reads mDatas as it is at tap time, while
            // position is the one captured when the page was bound.
            TransferConfig config = TransferConfig.build()
                    .setImageLoader(com.vansz.glideimageloader.GlideImageLoader.with(Utils.getContext()))
                    .setSourceUrlList(mDatas)
                    .create();
            config.setNowThumbnailIndex(position);
            transferee.apply(config).show();
        });

    }
}
