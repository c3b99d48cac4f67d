/*
 * Shows the goods of one order as list rows, with image, name and price, and a click through to
 * the goods details screen. setData takes the rows and an order type string. It also counts how
 * many rows are returnable, and every row's return dialog receives that count. In getView, the
 * type picks the row's action: "4" offers a return, "2" or "3" offers a refund, and any other type
 * shows the quantity with no action.
 */
package com.elvatra.threedistri.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.dialog.CancelOrderDialog;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.OrderDetailsEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount then reports 0 rows.
     */
    private List<OrderDetailsEntity.ChildBean> data;// 数据源
    private Context context;
    /**
     * Order type string set by setData; it selects the return, refund or quantity branch in
     * getView.
     */
    private String type = "0";
    /**
     * Count of rows whose is_return_goods is "1", kept as a string by setData and passed to each
     * row's dialog.
     */
    private String ts = "";

    public OrderDetailsAdapter(Context context) {
        this.context = context;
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
        ViewHolder viewHolder;
        // Only a recycled row carrying a ViewHolder tag is reused, so a row view that lacks the
        // holder is inflated afresh and tagged.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_order_detalis, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Rows are bound only after setData, because getCount is 0 while data is null.
        final OrderDetailsEntity.ChildBean orderBean = data.get(postion);
        viewHolder.mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(orderBean.getOriginal_img()));
        viewHolder.tvTitle.setText(orderBean.getGoods_name());

        viewHolder.tvXj.setText(orderBean.getGoods_price());


        // Posts a sticky GoodInfoEntity carrying only the goods id. EventBus keeps a sticky event,
        // so GoodsDetailsActivity can receive it after it starts and subscribes.
        viewHolder.dj_sp.setOnClickListener(new View.OnClickListener() {//商品详情
            @Override
            public void onClick(View view) {
                GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
                goodInfoEntity.setKey_id("" + orderBean.getGoods_id());
                EventBus.getDefault().postSticky(goodInfoEntity);
                context.startActivity(new Intent(context, GoodsDetailsActivity.class));
            }
        });

        // Copies the count at bind time for the click listeners below; a later setData changes ts
        // but not the copies held by rows that are already bound.
        final String tkthsl = ts;
        if (TextUtils.equals(type, "4")) {

            // Only a row flagged "1" shows the return action; for other rows it is hidden, which
            // also clears the state left by a recycled row.
            if (TextUtils.equals(orderBean.getIs_return_goods(), "1")) {
                viewHolder.tvthh.setText("可退货");
                viewHolder.tvthh.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvthh.setVisibility(View.GONE);
            }
            // A new dialog is built on each bind, and the click checks the flag again before
            // showing it.
            final CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(context, "1");
            viewHolder.tvthh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//申请退货
                    if (TextUtils.equals(orderBean.getIs_return_goods(), "1"))
                        cancelOrderDialog.show("" + orderBean.getKey_id(), "1", "8", tkthsl);
                }
            });

        } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
            // Same flag rule as the return branch, but labelled as a refund, with dialog mode "3"
            // and codes "5" and "9".
            if (TextUtils.equals(orderBean.getIs_return_goods(), "1")) {
                viewHolder.tvthh.setText("可退款");
                viewHolder.tvthh.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvthh.setVisibility(View.GONE);
            }
            final CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(context, "3");
            viewHolder.tvthh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//申请退款
                    if (TextUtils.equals(orderBean.getIs_return_goods(), "1"))
                        cancelOrderDialog.show("" + orderBean.getKey_id(), "5", "9", tkthsl);
                }
            });
        } else {
            // Only this branch writes the quantity, for example "x2" when goods_num is 2.
            viewHolder.sp_sl.setText("x" + orderBean.getGoods_num());
            viewHolder.tvthh.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * data must be non-null, since the loop reads its size. Example: flags "1", "0" and "1" give
     * ts = "2".
     */
    public void setData(List<OrderDetailsEntity.ChildBean> data, String type) {
        this.data = data;
        this.type = type;
        int sl = 0;
        for (int i = 0; i < data.size(); i++) {
            OrderDetailsEntity.ChildBean childBean = data.get(i);
            if (TextUtils.equals(childBean.getIs_return_goods(), "1"))
                sl++;
        }
        ts = "" + sl;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        protected SimpleDraweeView mSimpleDraweeView;
        protected TextView tvTitle;
        protected TextView tvFl;
        protected TextView tvXj;
        protected TextView tvthh;
        private TextView sp_sl;
        private View dj_sp;

        ViewHolder(View rootView) {
            initView(rootView);
        }

        private void initView(View rootView) {
            mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            tvFl = (TextView) rootView.findViewById(R.id.tv_fl);
            tvXj = (TextView) rootView.findViewById(R.id.tv_xj);
            tvthh = (TextView) rootView.findViewById(R.id.tv_thh);
            sp_sl = (TextView) rootView.findViewById(R.id.sp_sl);
            dj_sp = rootView.findViewById(R.id.dj_sp);
        }
    }
}
