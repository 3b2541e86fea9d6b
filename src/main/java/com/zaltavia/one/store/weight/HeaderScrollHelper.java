/*
 * Answers scroll questions about the view that the current ScrollableContainer supplies, and
 * passes flings to it. HeaderViewPager asks it whether the page is at its top or can scroll
 * further, and hands it the rest of a header fling. The container is asked again on every call, so
 * switching pages only needs a new setCurrentScrollableContainer call.
 */
package com.zaltavia.one.store.weight;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the scrollable view of the page currently shown under a HeaderViewPager.
 */
public class HeaderScrollHelper {
    /**
     * Null until a page registers. Until then every query treats the page as having no view.
     */
    private ScrollableContainer scrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        return scrollableContainer == null ? null : scrollableContainer.getScrollableView();
    }

    /**
     * True when the page's content is scrolled to its top (or the page has no view yet).
     */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public boolean canScrollDown() {
        View view = getScrollableView();
        // Without a view nothing can scroll down, which is the opposite default to isTop.
        return view != null && view.canScrollVertically(1);
    }

    /**
     * Hands the rest of a header fling (positive velocity scrolls the content up) to the page.
     */
    public void fling(int velocityY) {
        View view = getScrollableView();
        // Only RecyclerView and AbsListView take the fling; any other view drops it.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        }
    }
}
