// Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh/load-more listener may call back on.
package com.scwang.smartrefresh.layout.api;

/**
 * Only these two of the library's many RefreshLayout methods exist here.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
