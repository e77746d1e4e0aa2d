/*
 * A generic PullLayout whose content view is made by the subclass through createRefreshableView
 * and placed between the header and footer. Pull gestures go through PullLayout's drag handling.
 * For AbsListView content, a footer load also starts automatically when scrolling stops at the
 * bottom, if scroll loading is on. All requests reach one OnRefreshListener, and the caller ends
 * them with the complete methods or setHasMoreData.
 */
package com.zq.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.zq.controls.PullLayout;

/** 包住一个可滚动视图：下拉刷新，上拉或滚到底部加载更多 */
public abstract class PullToRefreshBase<T extends View> extends PullLayout {

    private final T refreshableView;

    private OnRefreshListener<T> listener;

    private boolean scrollLoadEnabled;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs while the base constructor is still executing, so implementations must not
        // rely on the subclass's own instance fields, which are not initialised yet.
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The footer is added right after the content so the children are header, content, footer,
        // the order PullLayout relies on; the later onFinishInflate call then finds the footer
        // already attached.
        addFooter();
        if (refreshableView instanceof AbsListView) {
            ((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Loads only when the list has stopped, scroll loading is on, more data
                    // exists, nothing else is running, the list is not empty and its bottom is
                    // reached.
                    if (scrollState == SCROLL_STATE_IDLE && scrollLoadEnabled && hasMoreData
                            && refreshing == 0 && view.getCount() > 0 && isReadyForPullUp()) {
                        startRefresh(-1);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
    }

    /** 创建被包住的视图 */
    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> l) {
        listener = l;
    }

    public void onPullDownRefreshComplete() {
        finishRefresh();
    }

    public void onPullUpRefreshComplete() {
        finishRefresh();
    }

    /** false：显示“没有更多”，不再加载更多 */
    public void setHasMoreData(boolean hasMore) {
        hasMoreData = hasMore;
        // When idle, this refreshes the footer label to match the new flag. If a footer load is
        // running and no more data exists, that load ends right away. Any other running operation
        // is left for its complete call.
        if (refreshing == 0 || !hasMore && refreshing < 0) {
            finishRefresh();
        }
    }

    /** 上拉加载 */
    public void setPullLoadEnabled(boolean enabled) {
        // Affects only the drag gesture; loading on scroll is set separately.
        pullUpEnabled = enabled;
    }

    /** 滚到底部自动加载 */
    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    @Override
    protected void onRefresh(boolean header) {
        // With no listener the request ends immediately, so the bars never stay busy.
        if (listener == null) {
            finishRefresh();
        } else if (header) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
