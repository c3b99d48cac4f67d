/*
 * Supplies a fixed list of seven labelled cells to a grid or list view; each cell reuses one
 * inflated item layout and only its text changes, so a position maps straight to one label.
 */
package com.elvatra.threedistri.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.threedistri.R;

/**
 * “我的”页面的功能格子。顺序固定，MyFragment 按位置处理点击
 */
public class MyERPAdater extends BaseAdapter {

    /**
     * Positions 0 to 6 index this array directly, so reordering or inserting entries changes which
     * label each position carries.
     */
    private static final String[] NAMES = {
            "收益报表", "对接项目", "对接水务", "对接医院", "对接培训", "对接力帮", "分享赚钱"
    };

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_erp, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(NAMES[position]);
        return convertView;
    }
}
