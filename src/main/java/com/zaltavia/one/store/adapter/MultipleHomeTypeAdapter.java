/*
 * Drives the home top banner, showing each BannerEntity as an image or as a video player according
 * to a type number parsed from its name. Types 1 to 3 get an image page, and types 4 and 5 get a
 * GSY video page with a buy button and a thumbnail. getItemViewType supplies the type that both
 * onCreateHolder and onBindView switch on. The video callbacks post PlayEvent on the default Bus
 * so other code can react when playback starts or stops.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxiaoke.bus.Bus;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.banner.viewholder.ImageHolder;
import com.zaltavia.one.store.banner.viewholder.VideoHolder;
import com.zaltavia.one.store.entity.PlayEvent;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class MultipleHomeTypeAdapter extends BannerAdapter<BannerEntity, RecyclerView.ViewHolder> {

    public MultipleHomeTypeAdapter(List<BannerEntity> datas) {
        super(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
            case 3:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_home_image));
            case 4:
            case 5:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            // Any other type also gets an ImageHolder, but onBindView's default branch loads
            // nothing into it.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_home_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position, which can run past the data when the
        // banner loops, back to a data index. The entity's name must hold a decimal integer, since
        // parseInt throws NumberFormatException otherwise. A name of "4" yields view type 4, a
        // video page.
        return Integer.parseInt(getData(getRealPosition(position)).getName());
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerEntity data, int position, int size) {
        // Switching on the holder's type rather than the data keeps the cast to ImageHolder or
        // VideoHolder matched to what onCreateHolder built.
        switch (holder.getItemViewType()) {
            case 1:
            case 2:
            case 3: {
                ImageHolder imageHolder = (ImageHolder) holder;
                GlideImageLoader.getInstance().displayImage(Utils.getContext(), data.getBanner_url(), imageHolder.imageView);
                break;
            }
            case 4:
            case 5: {
                VideoHolder videoHolder = (VideoHolder) holder;
                // setShowType is a static call, so the full-screen scaling it selects is not
                // limited to this player.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                // target_url holds the video source here, while banner_url below supplies the
                // thumbnail picture.
                videoHolder.player.setUp(data.getTarget_url(), true, null);
                //隐藏返回与全屏按钮
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                videoHolder.player.getFullscreenButton().setVisibility(View.GONE);
                // The buy button opens the product screen with activi_id passed as both ids. Name
                // "4" passes 0 as the last argument and "5" passes 1, the same slot that other
                // adapters fill from getIs_combination.
                videoHolder.buy.setOnClickListener(v -> {
                    if (data.getName().equals("4")) {
                        Util.startProductActivity(Utils.getContext(), data.getActivi_id(), data.getActivi_id(), 0);
                    }else if(data.getName().equals("5")) {
                        Util.startProductActivity(Utils.getContext(), data.getActivi_id(), data.getActivi_id(), 1);
                    }
                });
                // Only three callbacks do anything: start-prepared and resume post
                // PlayEvent(true), and a stop click posts PlayEvent(false). The rest are empty to
                // satisfy the interface.
                videoHolder.player.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        Bus.getDefault().post(new PlayEvent(true));
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        Bus.getDefault().post(new PlayEvent(false));
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        Bus.getDefault().post(new PlayEvent(true));
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {

                    }

                    @Override
                    public void onEnterSmallWidget(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekVolume(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekPosition(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekLight(String url, Object... objects) {

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {

                    }
                });
                // A new ImageView is built on each bind for the thumbnail, scaled CENTER_CROP and
                // filled from banner_url, so the thumbnail set on the player comes from the
                // current entity.
                ImageView imageView = new ImageView(Utils.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().displayImage(Utils.getContext(), data.getBanner_url(), imageView);
                videoHolder.player.setThumbImageView(imageView);
                break;
            }
            default:
                break;
        }
    }
}
