/*
 * A concrete PullLayout that sends a pull-down to its header listener and a pull-up to its footer
 * listener, passing this view to each. The caller ends either one with its complete method; both
 * complete methods simply call finishRefresh.
 */
package com.zq.controls;

import android.content.Context;
import android.util.AttributeSet;

/** 包住一个内容视图，下拉刷新、上拉加载更多 */
public class PullToRefreshView extends PullLayout {

    private OnHeaderRefreshListener headerListener;

    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
        headerListener = l;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener l) {
        footerListener = l;
    }

    public void onHeaderRefreshComplete() {
        finishRefresh();
    }

    public void onFooterRefreshComplete() {
        finishRefresh();
    }

    @Override
    protected void onRefresh(boolean header) {
        if (header && headerListener != null) {
            headerListener.onHeaderRefresh(this);
        } else if (!header && footerListener != null) {
            footerListener.onFooterRefresh(this);
        } else {
            // With no listener for the direction, nothing would ever end the busy state, so it
            // ends here at once.
            finishRefresh();
        }
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
