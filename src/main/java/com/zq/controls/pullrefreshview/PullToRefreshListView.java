/*
 * Supplies a plain ListView, built with the layout's context, as the content of PullToRefreshBase;
 * configure it through getRefreshableView.
 */
package com.zq.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 下拉刷新、加载更多的 ListView */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }
}
