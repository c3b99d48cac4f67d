/*
 * Shows recommended categories as image and title tiles. It never shows more than four, even when
 * the list is longer. Tapping a tile opens GoodsListActivity with the entry's key_id as "cat_id"
 * and its name as "title".
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsListActivity;
import com.elvatra.threedistri.model.home.TuijianListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 推荐商品
 */
public class TuiJianSpAdater extends BaseAdapter {


    /**
     * Null until setData; the list itself may be longer than the rows shown.
     */
    private List<TuijianListEntity.ChildListBean> data;
    private Activity activity;

    public TuiJianSpAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Caps the row count at 4. Example: 7 entries give 4 rows, 3 entries give 3, and null
        // gives 0.
        return data != null ? ((data.size() > 4) ? 4 : data.size()) : 0;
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
        // No holder is kept; the child views are found again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_image_title, null);
        }
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.image);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        View qb = convertView.findViewById(R.id.qb);
        // Positions stay below 4 because of getCount, so entries beyond the fourth are never read.
        final TuijianListEntity.ChildListBean bean = data.get(postion);
        image.setImageURI(XMetaUrl.getUrlAll(bean.getImage()));
        title.setText(bean.getName());
        // The listener captures this bind's bean, and each rebind replaces it, so a recycled tile
        // opens its current entry.
        qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("推荐 id = " + bean.getKey_id());
                activity.startActivity(new Intent(activity, GoodsListActivity.class).putExtra("cat_id", "" + bean.getKey_id()).putExtra("title", bean.getName()));
            }
        });

        return convertView;
    }


    /**
     * Replaces the list and redraws.
     */
    public void setData(List<TuijianListEntity.ChildListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
