/*
 * Binds the same kind of category row for a ClassifyFragment list, but the selected id lives in
 * the static ClassifyFragment.parent_id. Because that field is static, every holder and the
 * fragment read and write one shared value. A tap updates that id and posts an FL EventEntity on
 * EventBus instead of loading directly. It then rebinds all rows.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.fragment.ClassifyFragment;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;

import org.greenrobot.eventbus.EventBus;

public class HolderClassifyLeftXg extends XViewHolder<GoodsCategoryEntitiy> {

    protected View rootView;
    protected TextView tvTitle;
    protected View left;
    protected View bottom;

    protected RelativeLayout vSelected;

    private GoodsCategoryEntitiy itemData;


    public HolderClassifyLeftXg(ViewGroup parent, RecyclerView.Adapter adapter) {
        // It reuses the holder_classify_left layout, so the same tv_title and v_selected ids are
        // looked up.
        super(parent, R.layout.holder_classify_left, adapter);

        initView(itemView);

    }

    private void initView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        vSelected = (RelativeLayout) rootView.findViewById(R.id.v_selected);
    }

    @Override
    public void onBindViewHolder(GoodsCategoryEntitiy itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        tvTitle.setText(itemData.getName());

        // 选择UI
        if (TextUtils.equals(ClassifyFragment.parent_id, itemData.getKey_id())) {
            vSelected.setVisibility(View.VISIBLE);
            tvTitle.setTextSize(14);
        } else {
            vSelected.setVisibility(View.GONE);
            tvTitle.setTextSize(12);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The static id is set first, then an FL event tells subscribers about the change, then all
        // rows rebind to move the marker.
        ClassifyFragment.parent_id = itemData.getKey_id();
        EventEntity entity = new EventEntity(EventEntity.FL);
        EventBus.getDefault().post(entity);
        notifyDataSetChanged();
    }
}
