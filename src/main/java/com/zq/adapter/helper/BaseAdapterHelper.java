/*
 * Per-row holder for list adapters. It inflates the row layout once, stores itself as the row
 * view's plain tag, and caches each child view by id the first time it is looked up. get returns
 * the holder of a recycled row, so chained setters write straight into cached children without a
 * new findViewById.
 */
package com.zq.adapter.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** 一行的视图持有者，按 id 缓存子视图。 */
public class BaseAdapterHelper {

    /**
     * Cache from id to child view; an id that finds no view is stored as null and is searched
     * again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The unkeyed tag belongs to this holder; setTag below uses keyed tags, which leave it
        // untouched.
        convertView.setTag(this);
    }

    /**
     * A recycled convertView is reused as-is and never re-inflated, so layoutId matters only when
     * a new row is built.
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId);
        }
        return (BaseAdapterHelper) convertView.getTag();
    }

    View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = retrieveView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = retrieveView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        retrieveView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their layout space instead of leaving a gap.
        retrieveView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, int key, Object tag) {
        retrieveView(viewId).setTag(key, tag);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        retrieveView(viewId).setOnClickListener(listener);
        return this;
    }

    /** 设置宽高（像素）。 */
    public BaseAdapterHelper setLayoutParam(int viewId, int width, int height) {
        View view = retrieveView(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The row is inflated with its parent, so children carry layout params; width and height
        // may also be MATCH_PARENT or WRAP_CONTENT.
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        return this;
    }
}
