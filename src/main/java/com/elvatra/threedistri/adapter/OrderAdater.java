/*
 * A list adapter for the goods lines of an order, showing image, name, market price, goods price,
 * quantity and spec name per row. Rows reuse a tagged ViewHolder so view lookups happen once per
 * inflated row. setData only stores the list; the displayed rows change when the adapter is next
 * notified or re-laid out.
 */
package com.elvatra.threedistri.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderAdater extends BaseAdapter {

    private List<MyOrderEntity.OrderBean> data;


    public OrderAdater() {

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to read from it.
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
        OrderAdater.ViewHolder viewHolder;
        // Reuses a recycled row only if its tag really is this adapter's holder. Any other
        // convertView is replaced by a freshly inflated one with a new tagged holder.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            // 如果缓存不为空，重复使用缓存
            viewHolder = (OrderAdater.ViewHolder) convertView.getTag();
        } else {
            // 如果缓存为空，创建新的缓存
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orderadater, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Every bound field is rewritten on each call, so recycled rows carry no values over from
        // their previous item.
        MyOrderEntity.OrderBean orderBean = data.get(postion);
        viewHolder.mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(orderBean.getOriginal_img()));
        viewHolder.tvTitle.setText(orderBean.getGoods_name());
        viewHolder.tvYj.setText("¥" + orderBean.getMarket_price());
        viewHolder.tvXj.setText("¥" + orderBean.getGoods_price());
        viewHolder.tvNum.setText("x" + orderBean.getGoods_num());
        viewHolder.tvFl.setText(orderBean.getSpec_key_name());
        return convertView;
    }
     /**
      * Stores the reference without notifyDataSetChanged, so callers must trigger a refresh
      * themselves for an already attached list.
      */
     public void setData(List<MyOrderEntity.OrderBean> data) {
         this.data = data;
     }
    static class ViewHolder {
        protected TextView tvXj;
        protected TextView tvFl;
        protected TextView tvYj;
        protected TextView tvNum;
        protected TextView tv7tth;
        protected SimpleDraweeView mSimpleDraweeView;
        protected TextView tvTitle;

        ViewHolder(View rootView) {
            initView(rootView);
        }

        private void initView(View rootView) {
            mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            tvXj = (TextView) rootView.findViewById(R.id.tv_xj);
            tvFl = (TextView) rootView.findViewById(R.id.tv_fl);
            tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            tv7tth = (TextView) rootView.findViewById(R.id.tv_7tth);
            tvYj = (TextView) rootView.findViewById(R.id.tv_yj);
            // Applied once when the holder is created. Because the same TextView is recycled with
            // its holder, the strike-through stays on for every later bind.
            tvYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
        }
    }
}
