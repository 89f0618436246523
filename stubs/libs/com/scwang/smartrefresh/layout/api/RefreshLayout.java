// Stand-in for the SmartRefreshLayout library: what a refresh or load-more listener may call on
// the layout that reported to it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * 在 delayed 毫秒后结束刷新，收起头部。
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * 在 delayed 毫秒后结束加载，收起底部。
     */
    RefreshLayout finishLoadMore(int delayed);
}
