/*
 * Scrolls its own content by up to the header's height, and only then lets the current page
 * scroll. onInterceptTouchEvent decides for each gesture whether to take the touch. onMeasure
 * records the header height as maxY, the cap shared by scrollTo, isStickied, canScrollVertically
 * and flings. Drags move the layout through scrollBy. On release a Scroller fling runs through
 * computeScroll, and an upward fling that reaches maxY is passed through HeaderScrollHelper to the
 * page's list at the speed it still has.
 */
package com.zaltavia.one.store.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away first; once it is gone
 * ("stickied") the rest stays put and the current page's scrollable view scrolls. Dragging down
 * brings the header back once that view is at its top. The page below the header should take the
 * remaining height (layout_height 0dp, layout_weight 1): this layout is measured one header taller
 * than its own height.
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    /**
     * Header height plus its vertical margins, from the last measure. It is 0 when there is no
     * visible header, which makes the layout count as stickied at once.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Direction of the running fling, read by computeScroll to know whether reaching maxY should
     * hand the fling to the page.
     */
    private boolean flingUp;

    public interface OnScrollListener {
        void onScroll(int y, int oldY);
    }

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        scrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public boolean isStickied() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        // Reset on every pass so that a header which became GONE no longer leaves scroll room.
        maxY = 0;
        if (header != null && header.getVisibility() != GONE) {
            // Measured with unbounded height so that maxY is the header's full wanted height, not
            // a share of this layout.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            LayoutParams params = (LayoutParams) header.getLayoutParams();
            maxY = header.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        // Example: a 1000px parent and a 200px header give an exact 1200px, so after scrolling
        // 200px the children below the header fill the visible 1000px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll ends here, including scrollBy and flings, so the offset stays within
        // 0..maxY and a fling past maxY rests at maxY.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, oldt);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            // Negative direction: true while the header is partly hidden or the page itself can
            // still go up.
            return getScrollY() > 0 || !scrollHelper.isTop();
        }
        // Positive direction: true while the header can still scroll away, or, once stickied,
        // while the page has more below.
        return !isStickied() || scrollHelper.canScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // A new touch stops a running fling so the finger takes over from where the
                // content is.
                scroller.abortAnimation();
                recycleVelocity();
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Takes the gesture only if it is mainly vertical and past the touch slop, and
                // either moves up while the header still shows or moves down while the header is
                // partly hidden and the page is at its top. Every other gesture goes to the
                // children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && (dy < 0 ? !isStickied() : getScrollY() > 0 && scrollHelper.isTop())) {
                    // Restarting the drag from here keeps onTouchEvent from jumping by the slop
                    // distance.
                    lastY = ev.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tracked before the switch so that ACTION_UP's velocity includes the release. Because the
        // tracker is obtained here when null, ACTION_UP always has one.
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes lastY - y positive, which raises scrollY; scrollTo
                // clamps the result. Example: lastY 500 and y 470 scroll by 30.
                scrollBy(0, (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                // Negated so that a positive value means the finger moved up, the same sign as
                // scrollY growth.
                int velocityY = (int) -velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minimumVelocity) {
                    flingUp = velocityY > 0;
                    // An upward fling gets no upper bound, so computeScroll sees it cross maxY and
                    // can hand it off. A downward fling stops between 0 and maxY.
                    scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, flingUp ? Integer.MAX_VALUE : maxY);
                    // Makes computeScroll run on the following frames.
                    postInvalidateOnAnimation();
                }
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (flingUp && y >= maxY) {
                // The header is gone: the page's list takes over the rest of the fling.
                scrollTo(0, maxY);
                // getCurrVelocity is a magnitude, which suits the upward case here because
                // HeaderScrollHelper.fling takes positive values as scrolling the content up.
                scrollHelper.fling((int) scroller.getCurrVelocity());
                // Stops the Scroller so that later frames do not keep moving this layout.
                scroller.abortAnimation();
                return;
            }
            scrollTo(0, y);
            // Schedules the next frame. The loop ends when computeScrollOffset returns false.
            postInvalidateOnAnimation();
        }
    }

    /**
     * Obtains a tracker lazily, so any event after a recycle starts a new one.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
