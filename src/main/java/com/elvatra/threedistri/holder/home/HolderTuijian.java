/*
 * Shows a recommended category in a holder_tui_jian row: a category image that opens
 * GoodsListActivity for that category, plus a horizontal list of the category's child entries.
 * initView sets up the nested RecyclerView and the click listeners once. onBindViewHolder sets the
 * image and gives the nested list a fresh GetPictureAdapter on each bind, and onClick reads the
 * category from the bound item.
 */
package com.elvatra.threedistri.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsListActivity;
import com.elvatra.threedistri.adapter.GetPictureAdapter;
import com.elvatra.threedistri.model.home.TuijianListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderTuijian extends XViewHolder<TuijianListEntity> {
    protected View rootView;
    protected SimpleDraweeView ont;
    protected SimpleDraweeView two;
    protected SimpleDraweeView three;
    protected RecyclerView recyclerview;
    protected LinearLayout xsKd;
    protected TextView tvZan;
    private TuijianListEntity data;
    private GetPictureAdapter adapter;
    protected View zb;
    protected TextView name;
    protected View yb;

    public HolderTuijian(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_tui_jian, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(TuijianListEntity itemData) {
        super.onBindViewHolder(itemData);
        data = itemData;


        // Unlike the other images, this URI is used as given and is not passed through
        // XMetaUrl.getUrlAll.
        ont.setImageURI(itemData.getCategory_info().getImage());

        // The cast requires mContext to be an Activity, otherwise it throws ClassCastException; a
        // new adapter replaces the old one on each bind, so a recycled row shows only the new
        // child list.
        adapter = new GetPictureAdapter(mContext, (Activity) mContext, itemData.getChild_list());
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String s = null;
        String title = null;
        // Only a click on ont sets s and title; for two, three or any other view s stays null, so
        // the toast runs instead.
        switch (v.getId()) {
            case R.id.ont:
                s = "" + itemData.getCategory_info().getKey_id();
                title = itemData.getCategory_info().getName();
                break;
        }
        if (TextUtils.isEmpty(s)) {
            XToastUtil.showToast(mContext, "当前还没有商品");
            return;
        } else {
            // The category key goes in the cat_id extra and the category name in title.
            mContext.startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("cat_id", "" + s).putExtra("title", title));
        }

    }

    /**
     * Returns the full image URL of goods entry i, or an empty string when the goods list is null
     * or has i or fewer entries.
     */
    private String getImgUrl(int i) {
        if (itemData.getGoods_list() != null && itemData.getGoods_list().size() > i) {
            return XMetaUrl.getUrlAll(itemData.getGoods_list().get(i).getImg());
        } else {
            return "";
        }

    }

    private void initView(View rootView) {
        zb = rootView.findViewById(R.id.zb);
        name = (TextView) rootView.findViewById(R.id.name);
        yb = rootView.findViewById(R.id.yb);
        tvZan = (TextView) rootView.findViewById(R.id.tv_zan);
        ont = (SimpleDraweeView) rootView.findViewById(R.id.ont);
        two = (SimpleDraweeView) rootView.findViewById(R.id.two);
        three = (SimpleDraweeView) rootView.findViewById(R.id.three);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // All three images route clicks to this holder's onClick, which decides by view id.
        ont.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        xsKd = (LinearLayout) rootView.findViewById(R.id.xs_kd);
        DisplayMetrics dm = XAppUtil.getDisplayMetrics(mContext);
        int height = (int) (dm.widthPixels*0.39275765f*100)/100;
        int w = (int) (dm.widthPixels*0.5f*100)/100;
        // The minimum height is half the screen width, truncated to whole pixels: a
        // 1080-pixel-wide screen gives (int)(1080*0.5*100)/100 = 540.
        ont.setMinimumHeight(w);

    }


}
