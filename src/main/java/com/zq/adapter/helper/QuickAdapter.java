/*
 * List adapter with a single row layout over an internal item list. getView gets a row holder from
 * BaseAdapterHelper, reusing recycled rows, and passes it with the item to the subclass's convert.
 * Every mutator calls notifyDataSetChanged so the list redraws.
 */
package com.zq.adapter.helper;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** 单一行布局的列表适配器，子类在 convert 中绑定一行。 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final int layoutResId;
    /**
     * addAll copies element references into this list, so later changes to the caller's list do
     * not show here.
     */
    private final List<T> data = new ArrayList<T>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * index must lie in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
     */
    public void set(int index, T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
