/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it: they end the refresh or the load-more with these.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
