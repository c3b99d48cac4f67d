/*
 * Shows an order's receiver, phone, address lines and amount in an item_order_message row, and
 * opens OrderDetailsActivity for that order when ckdd is clicked. onBindViewHolder stores the
 * order key as text in id, and onClick passes it on as the key_id extra, so a click only acts once
 * a bind has run.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.model.OrderDetailsEntity;

public class HolderOrderMessage extends XViewHolder<OrderDetailsEntity> {
    protected View rootView;
    protected TextView shr;
    protected TextView dh;
    protected TextView sfz;
    protected TextView shdz;
    protected TextView xxdz;
    protected TextView sfk;
    protected TextView ckdd;
    private String id;

    public HolderOrderMessage(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_order_message, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(OrderDetailsEntity itemData) {
        super.onBindViewHolder(itemData);
        // Concatenating with an empty string turns the key into text whatever its type; a null
        // object key becomes the text "null".
        id = "" + itemData.getKey_id();
        shr.setText("收货人：" + itemData.getConsignee());
        dh.setText(itemData.getMobile());
        // The two address lines show the entity's city_zipcode and zipcode values, each after a
        // fixed label.
        shdz.setText("收货地址：" + itemData.getCity_zipcode());
        xxdz.setText("详细地址：" + itemData.getZipcode());
        sfk.setText("￥" + itemData.getOrder_amount());
    }

    private void initView(View rootView) {
        shr = (TextView) rootView.findViewById(R.id.shr);
        dh = (TextView) rootView.findViewById(R.id.dh);
        sfz = (TextView) rootView.findViewById(R.id.sfz);
        shdz = (TextView) rootView.findViewById(R.id.shdz);
        xxdz = (TextView) rootView.findViewById(R.id.xxdz);
        sfk = (TextView) rootView.findViewById(R.id.sfk);
        ckdd = (TextView) rootView.findViewById(R.id.ckdd);
        // Only ckdd is wired to this holder here, and it is the one id that onClick handles.
        ckdd.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ckdd:
                // Before any bind id is null, which TextUtils.isEmpty counts as empty, so the
                // click is ignored.
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class).putExtra("key_id", id);
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}
