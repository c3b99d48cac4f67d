/*
 * List adapter for merchant replies under a review, showing each reply's content after a fixed
 * prefix; the list is replaced whole through setData.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.common.MyCommentEntity;

import java.util.List;

/**
 * 评价下的商家回复，每行一条
 */
public class HfAdater extends BaseAdapter {

    private Activity activity;
    private List<MyCommentEntity.ReplyBean> data;

    public HfAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before any replies arrive.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hf, parent, false);
        }
        TextView content = (TextView) convertView.findViewById(R.id.content);
        // The fixed prefix is joined at bind time, so a recycled row is always rebuilt from the
        // current item.
        content.setText("商家回复：" + data.get(position).getContent());
        return convertView;
    }

    public void setData(List<MyCommentEntity.ReplyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
