/*
 * Grid adapter for area short names, drawn as square cells of a size the caller sets, with one
 * selected cell highlighted. When type is 2, the first cell of each row is drawn as a plain,
 * unhighlighted label. Callers must set numCloums and itemWidthAndHeight before the grid draws. A
 * change of selection needs the caller to call notifyDataSetChanged, because setSelectPosition
 * does not.
 */
package com.zq.caraunt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.model.car.user.AreaShort;

import java.util.ArrayList;
import java.util.List;

public class CarAscriptionAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<AreaShort> list = new ArrayList<AreaShort>();
    private Context myContext;
    /**
     * Starts at 0, so the first item shows as selected until the caller sets another position.
     */
    private int selectPosition;
    /**
     * Used only when type is 2. Left at 0, position 1 reaches position % 0 and throws
     * ArithmeticException.
     */
    private int numCloums;
    private int itemWidthAndHeight;
    private int type;

    public CarAscriptionAdapter(Context context,int type) {
        this.layoutInflater = LayoutInflater.from(context);
        this.myContext = context;
        this.type=type;

    }

    public List<AreaShort> GetData() {
        return list;
    }

    public void InsertData(List<AreaShort> data) {
        // Prepends the new items in their given order ahead of the existing ones.
        list.addAll(0, data);
        notifyDataSetChanged();
    }

    public void AddMoreData(List<AreaShort> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void ClearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.car_ascription_item,
                    parent, false);
        }
        AreaShort area = list.get(position);
        TextView tvitem = (TextView) convertView.findViewById(R.id.tv_car_num);

        // With numCloums 7, positions 0, 7 and 14 become row labels. These label cells ignore
        // selectPosition.
        if (type==2&&(position==0||position%numCloums==0)) {
            tvitem.setGravity(Gravity.CENTER_VERTICAL);
            tvitem.setBackgroundResource(R.color.transparent);
            tvitem.setTextColor(myContext.getResources().getColor(R.color.black));
        }else{
            tvitem.setGravity(Gravity.CENTER);
            if (position == selectPosition) {
                tvitem.setBackgroundResource(R.drawable.button_blue_rect_style);
                tvitem.setTextColor(myContext.getResources().getColor(
                        R.color.white));
            } else {
                tvitem.setBackgroundResource(R.drawable.corner_layout_rect);
                tvitem.setTextColor(myContext.getResources().getColor(
                        R.color.black));
            }
        }
        // Width and height take the same value, so each cell is square. The layout params are
        // changed in place and apply on the next layout pass.
        tvitem.getLayoutParams().height= tvitem.getLayoutParams().width = itemWidthAndHeight;
        tvitem.setText(area.getArea());
        // Tags the AreaShort on the view so click handlers can read the item without looking up
        // its position.
        convertView.setTag(R.id.OBJ, area);
        return convertView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        // Does not refresh the grid; the caller must call notifyDataSetChanged.
        this.selectPosition = selectPosition;
    }

    public int getNumCloums() {
        return numCloums;
    }

    public void setNumCloums(int numCloums) {
        this.numCloums = numCloums;
    }


    public int getItemWidthAndHeight() {
        return itemWidthAndHeight;
    }

    public void setItemWidthAndHeight(int itemWidthAndHeight) {
        this.itemWidthAndHeight = itemWidthAndHeight;
    }
}
