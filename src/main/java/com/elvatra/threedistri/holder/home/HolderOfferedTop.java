/*
 * Shows the first entry of a MiaoShaListEntity as a product row in the holder_offered_top layout.
 * The XViewHolder constructor sets up itemView, then initView looks up every child view once.
 * onBindViewHolder reads the first element as a GoodInfoEntity and fills the image, name, a fixed
 * group label and the price. onClick opens SeckillPerfectureActivity when the view with id
 * geng_duo is clicked.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.prefecture.SeckillPerfectureActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.MiaoShaListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderOfferedTop extends XViewHolder<MiaoShaListEntity> {
    protected View rootView;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView title;
    protected TextView tuanRs;
    protected TextView money;
    protected TextView ctRs;
    protected SimpleDraweeView tzImage;
    protected TextView tz;
    protected RelativeLayout tzLayou;
    protected SimpleDraweeView tyImage;
    protected TextView ty;
    protected RelativeLayout tyLayou;
    protected TextView tzText;
    protected TextView kt;
    protected LinearLayout tzTextLayou;
    protected TextView tyText;
    protected TextView yt;
    protected LinearLayout tyTextLayout;
    /**
     * Holds the entry from the latest bind that had at least one element; it is not cleared when a
     * later list is empty.
     */
    private GoodInfoEntity data;

    public HolderOfferedTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_offered_top, adapter);
        // Runs after super has set itemView, so every lookup reads the inflated layout;
        // findViewById gives null for any id the layout lacks.
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(MiaoShaListEntity itemData) {
        super.onBindViewHolder(itemData);
        // An empty list skips all setters, so a recycled row keeps the text and image of its
        // previous bind.
        if (itemData.size() >0) {
            // The cast requires the first element to be a GoodInfoEntity; any other type throws
            // ClassCastException.
            data = (GoodInfoEntity) itemData.get(0);
            mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(data.getOriginal_img()));
            title. setText(data.getGoods_name());
            tuanRs. setText("2人团");
            // A price of 19.9 shows as ¥19.9/件.
            money.setText("¥"+data.getPrice()+"/件");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only geng_duo starts an activity; other clicks get just the base class handling.
        if (v.getId() == R.id.geng_duo) {
            mContext.startActivity(new Intent(mContext, SeckillPerfectureActivity.class));
        }
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        title = (TextView) rootView.findViewById(R.id.title);
        tuanRs = (TextView) rootView.findViewById(R.id.tuan_rs);
        money = (TextView) rootView.findViewById(R.id.money);
        ctRs = (TextView) rootView.findViewById(R.id.ct_rs);
        tzImage = (SimpleDraweeView) rootView.findViewById(R.id.tz_image);
        tz = (TextView) rootView.findViewById(R.id.tz);
        tzLayou = (RelativeLayout) rootView.findViewById(R.id.tz_layou);
        tyImage = (SimpleDraweeView) rootView.findViewById(R.id.ty_image);
        ty = (TextView) rootView.findViewById(R.id.ty);
        tyLayou = (RelativeLayout) rootView.findViewById(R.id.ty_layou);
        tzText = (TextView) rootView.findViewById(R.id.tz_text);
        kt = (TextView) rootView.findViewById(R.id.kt);
        tzTextLayou = (LinearLayout) rootView.findViewById(R.id.tz_text_layou);
        tyText = (TextView) rootView.findViewById(R.id.ty_text);
        yt = (TextView) rootView.findViewById(R.id.yt);
        tyTextLayout = (LinearLayout) rootView.findViewById(R.id.ty_text_layout);

    }
}
