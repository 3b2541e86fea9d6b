// Stand-in for SmartRefreshLayout: wraps one scrolling child; pull down at its top refreshes, pull up at its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private final ProgressBar header;
    private final ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    private boolean footerTranslationContent = true;
    private boolean refreshing;
    private boolean loading;
    private float lastDownY;
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 50 * getResources().getDisplayMetrics().density;
        header = addIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = (int) (triggerDistance * 0.7f);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = size / 4;
        bar.setVisibility(GONE);
        bar.setTranslationZ(size);
        addView(bar, lp);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
        footerTranslationContent = enabled;
    }

    @Override
    public void finishRefresh() {
        // The header disappears at once here; SmartRefreshLayout closes it with an animation.
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean tryStartDrag(float y) {
        View content = content();
        float dy = y - lastDownY;
        if (content == null || refreshing || loading) {
            return false;
        }
        // A pull-down starts only when a refresh listener is set; SmartRefreshLayout refreshes
        // without a listener too and then finishes by itself after a few seconds.
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !content.canScrollVertically(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        lastDownY = y;
        offset = 0;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || tryStartDrag(ev.getY());
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !tryStartDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - lastDownY) / 2;
                offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                ProgressBar indicator = dragDirection > 0 ? header : footer;
                indicator.setVisibility(VISIBLE);
                indicator.setAlpha(Math.min(1f, Math.abs(offset) / triggerDistance));
                if (dragDirection > 0 || footerTranslationContent) {
                    content().setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) >= triggerDistance;
                dragDirection = 0;
                offset = 0;
                if (content() != null) {
                    // The content always springs back to 0 here, even when a refresh or a load
                    // starts; SmartRefreshLayout holds it offset beside the open header or footer
                    // until finishRefresh or finishLoadMore is called.
                    content().animate().translationY(0).setDuration(200).start();
                }
                if (direction > 0) {
                    header.setAlpha(1f);
                    if (trigger) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else {
                        header.setVisibility(GONE);
                    }
                } else if (direction < 0) {
                    footer.setAlpha(1f);
                    if (trigger) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    } else {
                        footer.setVisibility(GONE);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
