/*
 * Supplies a plain GridView, built with the layout's context, as the content of PullToRefreshBase;
 * configure it through getRefreshableView.
 */
package com.zq.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 下拉刷新、加载更多的 GridView */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        return new GridView(context);
    }
}
