/*
 * Pickup-point row used as a picker. Bind shows the pickup name. A tap posts the bound
 * PickupEntity as a sticky EventBus event and then finishes the hosting activity, handing the
 * choice back through EventBus rather than an activity result.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.common.PickupEntity;

import org.greenrobot.eventbus.EventBus;

public class HolderPickup extends XViewHolder<PickupEntity> {


    private final TextView tvTitle;

    /**
     * Set on bind; onClick posts whatever entity was bound last.
     */
    private PickupEntity itemData;

    public HolderPickup(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_pickup, adapter);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onBindViewHolder(PickupEntity itemData) {
        super.onBindViewHolder(itemData);
        tvTitle.setText(itemData.getPickup_name());
        this.itemData = itemData;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Posted sticky before the activity finishes, so the event is still held for subscribers
        // that register afterwards.
        EventBus.getDefault().postSticky(itemData);
        ((Activity) mContext).finish();
    }
}
