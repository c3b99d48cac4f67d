/*
 * Lists the goods on an order confirmation screen. Each row shows the image, name, shop price,
 * quantity as "x" followed by goods_num, and key_name. setData swaps the list and refreshes;
 * nothing else changes state.
 */
package com.elvatra.threedistri.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 订单确认
 */
public class OrderGoodsAdater extends BaseAdapter {
    /**
     * Null until setData; getCount then returns 0.
     */
    private List<OrderInfoEntity.GoodsInfoBean> data;// 数据源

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
        ViewHolder viewHolder;
        // Reuses a recycled row only if its tag is this ViewHolder; otherwise it inflates and tags
        // a new one.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_order_confirme, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        OrderInfoEntity.GoodsInfoBean orderBean = data.get(postion);
        viewHolder.mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(orderBean.getOriginal_img()));
        viewHolder.tvTitle.setText(orderBean.getGoods_name());
        viewHolder.tvXj.setText(orderBean.getShop_price());
        // Quantity is prefixed with "x", for example goods_num 3 shows "x3".
        viewHolder.tvNum.setText("x" + orderBean.getGoods_num());
        // key_name goes into the tv_fl field of the row.
        viewHolder.tvFl.setText(orderBean.getKey_name());

        return convertView;
    }

    /**
     * Replaces the list reference and notifies the list view to rebind every visible row.
     */
    public void setData(List<OrderInfoEntity.GoodsInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    static class ViewHolder {
        protected SimpleDraweeView mSimpleDraweeView;
        protected TextView tvTitle;
        protected TextView tvFl;
        protected TextView tvXj;
        protected TextView tvNum;

        ViewHolder(View rootView) {
            initView(rootView);
        }

        private void initView(View rootView) {
            mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            tvFl = (TextView) rootView.findViewById(R.id.tv_fl);
            tvXj = (TextView) rootView.findViewById(R.id.tv_xj);
            tvNum = (TextView) rootView.findViewById(R.id.tv_num);
        }
    }
}
