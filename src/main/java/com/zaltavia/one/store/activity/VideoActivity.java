/*
 * Shows a full-screen player for one banner passed in as a Parcelable extra. The banner image
 * becomes the cover, target_url becomes the stream, and playback starts at once. Playback pauses
 * with the activity, and every player is released when the activity is destroyed.
 */
package com.zaltavia.one.store.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

/**
 * Plays the video of a home banner (extra "video"), its image as the cover.
 */
@Route(path = ARouterPath.VideoPath)
public class VideoActivity extends BaseActivity {
    @BindView(R.id.player)
    StandardGSYVideoPlayer player;

    @Override
    public int getLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        // The extra is read without a check, so every caller must put a BannerEntity under
        // "video".
        BannerEntity video = getIntent().getParcelableExtra("video");
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader.getInstance().displayImage(this, video.getBanner_url(), cover);
        player.setThumbImageView(cover);
        player.setUp(video.getTarget_url(), true, null);
        // The player's own back button goes through onBackPressed, the same path as the system
        // back key.
        player.getBackButton().setOnClickListener(v -> onBackPressed());
        player.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos acts on the shared GSYVideoManager, so it stops every player in the
        // process, not just this one.
        GSYVideoManager.releaseAllVideos();
    }
}
