/*
 * Binds one goods category into a home-screen tile with image, like count and name. A click opens
 * the goods list filtered by that category. The entity from the latest bind is kept in itemData,
 * so the click always uses the category currently shown in this recycled holder.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsListActivity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 根据我的Adapter，初始化这个Holder。
 */
public class HolderHome extends XViewHolder<GoodsCategoryEntitiy> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView name;
    protected TextView tvZan;
    protected View rootView;
    protected View zb;
    protected View yb;
    private GoodsCategoryEntitiy itemData;

    public HolderHome(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_home, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(GoodsCategoryEntitiy user) {
        super.onBindViewHolder(user);
        this.itemData = user ;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(user.getImage()));
        tvZan.setText(user.getLike_num());
        name.setText(user.getName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Passes the category key as "cat_id" and the category name as "title". The receiving
        // activity must read these exact keys. itemData is only set in onBindViewHolder, so a
        // click before any bind would hit a null entity.
        mContext.startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("cat_id",itemData.getKey_id()).putExtra("title",itemData.getName()));

    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        name = (TextView) rootView.findViewById(R.id.name);
        tvZan = (TextView) rootView.findViewById(R.id.tv_zan);
        zb = rootView.findViewById(R.id.zb);
        yb = rootView.findViewById(R.id.yb);
    }
}
