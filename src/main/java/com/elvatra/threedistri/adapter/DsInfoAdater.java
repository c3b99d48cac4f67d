/*
 * List adapter for reward split rows: each row shows a recipient title and its share with a
 * percent sign, from a list replaced through setData.
 */
package com.elvatra.threedistri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.home.DsInfoEntity;

import java.util.List;

/**
 * 打赏分配明细：每行一个分配对象和它分得的比例，如 "作者" "5%"
 */
public class DsInfoAdater extends BaseAdapter {

    private Context mContext;
    private List<DsInfoEntity> data;

    public DsInfoAdater(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Until setData runs the list is null and the adapter reports no rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ds_info, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView brokerage = (TextView) convertView.findViewById(R.id.brokerage);
        DsInfoEntity entity = data.get(position);
        title.setText(entity.getTitle());
        // The value is shown as stored plus "%": a brokerage of 5 prints "5%", so the stored value
        // is already a percentage.
        brokerage.setText(entity.getBrokerage() + "%");
        return convertView;
    }

    public void setData(List<DsInfoEntity> data) {
        // The given list is kept and the view redrawn.
        this.data = data;
        notifyDataSetChanged();
    }
}
