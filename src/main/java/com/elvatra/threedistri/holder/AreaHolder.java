/*
 * Binds one area name per row of an AreaActivity list. On tap, the row either opens a deeper
 * AreaActivity level or publishes the chosen area. The shown text builds up as each level appends
 * its own name to the city_address it received. The activity's level count limits how deep the
 * chain may go.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.input.AreaActivity;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.common.AreaEntity;

import org.greenrobot.eventbus.EventBus;

public class AreaHolder extends XViewHolder<AreaEntity> {

    protected TextView tvArea;

    private AreaEntity itemData;

    AreaActivity areaActivity;

    public AreaHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_area, adapter);
        tvArea = (TextView) itemView.findViewById(R.id.tv_area);
        // The holder's context must be an AreaActivity, or this cast throws ClassCastException
        // when the row is created.
        areaActivity = (AreaActivity)mContext;
    }

    @Override
    public void onBindViewHolder(AreaEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        tvArea.setText(itemData.getName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 临时保存的 城市
       String name = areaActivity.city_address + itemData.getName();
        // 如果不是 街道/乡镇
        if(!TextUtils.equals(itemData.getIs_last(), "0") && areaActivity.level != 0){
            mContext.startActivity(new Intent(mContext, AreaActivity.class)
                    .putExtra("parent_id", itemData.getKey_id())
                    .putExtra("city_address", name)
                    .putExtra("level", areaActivity.level-1));
        }else{
            // The bound entity is renamed in place to the full accumulated address before it is
            // published.
            itemData.setName(name);
            // postSticky keeps the area for subscribers that register later. TJ_DZ_XZDD follows it.
            EventBus.getDefault().postSticky(itemData);
            EventBus.getDefault().post(itemData);

            EventEntity eventEntity = new EventEntity(EventEntity.TJ_DZ_XZDD, "");
            // 发送EventBus消息
            EventBus.getDefault().post(eventEntity);
        }
    }
}
