/*
 * Shows a grid of flash-sale entries on the home screen and a "more" control that opens the
 * flash-sale area. The holder creates one grid adapter in initView. Each bind hands the whole
 * bound list to that adapter instead of rebuilding it, so the grid content follows the latest
 * bind.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.prefecture.SeckillPerfectureActivity;
import com.elvatra.threedistri.adapter.MiaoSaAdater;
import com.elvatra.threedistri.model.MiaoSaEntitiy;
import com.elvatra.threedistri.model.home.MiaoShaListEntity;

import java.util.ArrayList;

/**
 * 根据我的Adapter，初始化这个Holder。
 */
public class HolderHomeMiaoSa extends XViewHolder<MiaoShaListEntity> {
    protected GridView msList;
    private MiaoSaAdater adater;
    private ArrayList<MiaoSaEntitiy> itemData;
    protected RelativeLayout gengDuo;

    public HolderHomeMiaoSa(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_home_ms, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(MiaoShaListEntity user) {
        super.onBindViewHolder(user);
        // The assignment compiles only because MiaoShaListEntity is a subtype of
        // ArrayList<MiaoSaEntitiy>. The same object is then passed to the grid adapter.
        itemData = user ;
        adater.setData(user);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only clicks on the geng_duo view, which initView wires to this holder, start the
        // activity. Clicks from any other view fall through with nothing beyond the superclass
        // handling.
        if(v.getId()  == R.id.geng_duo){
            mContext.startActivity(new Intent(mContext, SeckillPerfectureActivity.class));
        }
    }

    private void initView(View rootView) {
        msList = (GridView) rootView.findViewById(R.id.ms_list);
        // The cast requires the holder's context to be an Activity. Any other Context type throws
        // ClassCastException here, during construction.
        adater = new MiaoSaAdater((Activity) mContext);
        msList.setAdapter(adater);

        gengDuo = (RelativeLayout) rootView.findViewById(R.id.geng_duo);
        gengDuo.setOnClickListener(this);
    }
}
