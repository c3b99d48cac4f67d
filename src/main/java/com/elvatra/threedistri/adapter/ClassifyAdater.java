/*
 * Grid adapter that shows one category name per cell, from a list that is replaced whole through
 * setData.
 */
package com.elvatra.threedistri.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;

import java.util.List;

/**
 * 首页分类弹框里的分类格子，每格显示分类名；getItem 返回该格的 GoodsCategoryEntitiy
 */
public class ClassifyAdater extends BaseAdapter {

    private List<GoodsCategoryEntitiy> data;

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before setData.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the entity itself, so click handlers can cast it back to GoodsCategoryEntitiy.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when no recycled view is offered, and it is rebound on every
            // call.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_classify, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(data.get(position).getName());
        return convertView;
    }

    public void setData(List<GoodsCategoryEntitiy> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
