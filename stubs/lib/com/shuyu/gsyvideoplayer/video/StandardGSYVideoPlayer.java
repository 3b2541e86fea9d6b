// Stand-in for GSYVideoPlayer: a cover, title and play button that reports start and stop to its callback without decoding video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;
    private static final Set<StandardGSYVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final TextView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callBack;
    private String url;
    private int state = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.setMarginStart(size);
        addView(titleView, titleParams);
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setGravity(Gravity.CENTER);
        startButton.setText("▶");
        addView(startButton, new LayoutParams(size * 2, size * 2, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(v -> {
            if (state == STATE_PAUSE) {
                setState(STATE_PLAYING);
                if (callBack != null) {
                    callBack.onClickResume(url);
                }
            } else if (state == STATE_NORMAL) {
                if (callBack != null) {
                    callBack.onClickStartIcon(url);
                }
                startPlayLogic();
            }
        });
        // A tap anywhere on a playing stub pauses it; in GSYVideoPlayer a tap on the video shows
        // or hides the controls, and pausing goes through the start button.
        setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                setState(STATE_PAUSE);
                if (callBack != null) {
                    callBack.onClickStop(url);
                }
            }
        });
    }

    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
    }

    /**
     * cacheWithPlay is ignored here; GSYVideoPlayer uses it to cache the video to disk while it
     * plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        PLAYERS.add(this);
        setState(STATE_NORMAL);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        setState(STATE_PLAYING);
        // Both callbacks fire at once because nothing loads; GSYVideoPlayer calls onPrepared only
        // after the media has finished preparing asynchronously.
        if (callBack != null) {
            callBack.onStartPrepared(url);
            callBack.onPrepared(url);
        }
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        setState(STATE_NORMAL);
    }

    private void release() {
        if (state != STATE_NORMAL) {
            setState(STATE_NORMAL);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        startButton.setVisibility(state == STATE_PLAYING ? GONE : VISIBLE);
        thumbContainer.setVisibility(state == STATE_PLAYING ? INVISIBLE : VISIBLE);
    }
}
