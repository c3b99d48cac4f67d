/*
 * Draws a shipment tracking timeline, one row per trace, with time, date, place and connector
 * lines. The connector above is hidden on the first row and the one below on the last row, so the
 * lines join into one track. setData swaps the traces and refreshes.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.WlEntity;

import java.util.List;

/**
 * 物流轨迹
 */
public class WlAdater extends BaseAdapter {


    /**
     * Null until setData; getCount is then 0.
     */
    private List<WlEntity.TracesBean> data;
    private Activity activity;

    public WlAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_wl, null);
        }
        TextView sj = (TextView) convertView.findViewById(R.id.sj);
        TextView sjx = (TextView) convertView.findViewById(R.id.sjx);
        View xs = convertView.findViewById(R.id.xs);
        View dian = convertView.findViewById(R.id.dian);
        View xx = convertView.findViewById(R.id.xx);
        TextView dd = (TextView) convertView.findViewById(R.id.dd);

        // Only position 2 gets the accent colour; every other row is set back to black, which
        // clears the colour a recycled row kept.
        if (postion == 2) {
            dd.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        } else {
            dd.setTextColor(activity.getResources().getColor(R.color.black));
        }

        WlEntity.TracesBean bean = data.get(postion);
        // xs is the upper connector; it is hidden only on the first row.
        if (postion == 0) {//第一个不显示 上
            xs.setVisibility(View.GONE);
        } else {
            xs.setVisibility(View.VISIBLE);
        }

        // Hides the lower connector on the last row only when there are two or more rows. A single
        // row keeps both its first-row rule and a visible lower line.
        if (postion + 1 == data.size() && postion > 0) {//最后一个不显示 下
            xx.setVisibility(View.GONE);
        } else {
            xx.setVisibility(View.VISIBLE);
        }


        // acceptTime must hold a space: the part before it goes to sjx as the date and the part
        // after it to sj as the time. Example: "D T" sets sjx to "D" and sj to "T". With no space,
        // split[1] throws.
        String[] split = bean.getAcceptTime().split(" ");
        sj.setText(split[1]);
        sjx.setText(split[0]);
        dd.setText("" + bean.getAcceptStation());

        return convertView;
    }


    /**
     * Replaces the traces and redraws, so the first and last row checks use the new size.
     */
    public void setData(List<WlEntity.TracesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
