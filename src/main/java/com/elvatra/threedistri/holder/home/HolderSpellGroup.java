/*
 * Shows a group-buy offer from a SpellGroupEntity in a holder_spell_group row and hands the offer
 * to GroupBuyingDetailsActivity when clicked. onBindViewHolder copies key_id and goods_id into the
 * holder's own GoodInfoEntity. onClick posts that object as a sticky EventBus event before
 * starting the activity, so a subscriber that registers later still receives it.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GroupBuyingDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.SpellGroupEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class HolderSpellGroup extends XViewHolder<SpellGroupEntity> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView title;
    protected TextView tuanRs;
    protected TextView money;
    protected TextView dmj;
    protected TextView kaiTuan;
    /**
     * One instance per holder, overwritten on each bind, so a click sends the ids of this row's
     * most recent bind.
     */
    GoodInfoEntity goodInfo = new GoodInfoEntity();


    public HolderSpellGroup(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_spell_group, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(SpellGroupEntity itemData) {
        super.onBindViewHolder(itemData);
        goodInfo.setKey_id("" + itemData.getKey_id());
        goodInfo.setGoods_id(itemData.getGoods_id());
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        title.setText(itemData.getTitle());
        money.setText("￥" + itemData.getPrice());
        // Shows the single-purchase price beside the group price set above.
        dmj.setText("单买价￥" + itemData.getGoods_price());
        // The TextView keeps its paint across binds, so the strike-through stays on a recycled
        // row; the paint's other flags stay.
        dmj.getPaint().setFlags(dmj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        title = (TextView) rootView.findViewById(R.id.title);
        tuanRs = (TextView) rootView.findViewById(R.id.tuan_rs);
        money = (TextView) rootView.findViewById(R.id.money);
        dmj = (TextView) rootView.findViewById(R.id.dmj);
        kaiTuan = (TextView) rootView.findViewById(R.id.kai_tuan);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A sticky event is kept after posting, so the new activity can read it when it registers;
        // onClick checks no view id, so any click routed here does this.
        EventBus.getDefault().postSticky(goodInfo);
        mContext.startActivity(new Intent(mContext, GroupBuyingDetailsActivity.class));
    }
}
