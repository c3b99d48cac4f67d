/*
 * Binds one top-level category row in ClassifyActivity and marks it when its key_id equals the
 * activity's parent_id. A tap stores that row's key_id as the new parent_id and calls the
 * activity's load. It then rebinds every row so the marker moves to the tapped one.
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
import com.elvatra.threedistri.activity.shopping.ClassifyActivity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;

public class HolderClassifyLeft extends XViewHolder<GoodsCategoryEntitiy> {

    protected View rootView;
    protected TextView tvTitle;
    protected View left;
    protected View bottom;

    protected RelativeLayout vSelected;

    private GoodsCategoryEntitiy itemData;

    ClassifyActivity classifyActivity;

    public HolderClassifyLeft(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_classify_left, adapter);

        initView(itemView);

        // The context must be a ClassifyActivity, or this cast throws ClassCastException.
        classifyActivity = (ClassifyActivity)mContext;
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
        if (TextUtils.equals(classifyActivity.parent_id, itemData.getKey_id())) {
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
        classifyActivity.parent_id = itemData.getKey_id();
        classifyActivity.load();

        // Rebinding after parent_id has changed makes each row compare against the new id.
        notifyDataSetChanged();
    }
}
