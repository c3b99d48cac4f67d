/*
 * Shows one saved product in CollectActivity with its image, name, price change since saving and
 * current price, plus a check box used in edit mode. The activity's isEdit flag decides whether
 * the box is visible at bind time and what a tap does. In edit mode a tap toggles the box.
 * Otherwise the product id is posted as a sticky GoodInfoEntity and GoodsDetailsActivity starts.
 * The check state lives in each ContentBean and is written back there by onCheckedChanged, and
 * each bind restores it from the item.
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
import com.elvatra.threedistri.activity.my.CollectActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.user.CollectEntity;
import com.elvatra.threedistri.view.SmoothCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class HolderCollect extends XViewHolder<CollectEntity.ContentBean> implements SmoothCheckBox.OnCheckedChangeListener {

    protected View rootView;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvJgbj;
    protected TextView tvScjg;
    protected SmoothCheckBox mCheckBox;

    CollectActivity collectActivity;

    private CollectEntity.ContentBean itemData;

    public HolderCollect(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_collect, adapter);

        // The context must be a CollectActivity, or this cast throws ClassCastException.
        collectActivity = (CollectActivity) mContext;
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(CollectEntity.ContentBean itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        tvTitle.setText(itemData.getGoods_name());
        // A difference of 5 gives the price-drop text with 5, and 0 also counts as a drop. A
        // difference of -3 is negated to 3 for the price-rise text.
        if (itemData.getDifference() >= 0) {
            tvJgbj.setText("比收藏时降价"+itemData.getDifference()+"元");
        } else {
            int i = -itemData.getDifference();
            tvJgbj.setText("比收藏时涨价"+i+"元");
        }
        tvScjg.setText("¥"+itemData.getShop_price());

        // The stored state is applied on every bind, so a recycled view shows the new item's check
        // rather than the old one.
        mCheckBox.setCheckedNo(itemData.isChecked());

        if (collectActivity.isEdit) {
            mCheckBox.setVisibility(View.VISIBLE);
        } else {
            mCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (collectActivity.isEdit) {
            // This toggle is animated. The listener set in initView is what records the new state
            // into the item.
            mCheckBox.setChecked(!mCheckBox.isChecked(), true);
        } else {
            GoodInfoEntity entity = new GoodInfoEntity();
            // Only the gid is copied into the new entity posted for the detail screen.
            entity.setKey_id(itemData.getGid());
            EventBus.getDefault().postSticky(entity);
            mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
        }
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvJgbj = (TextView) rootView.findViewById(R.id.tv_jgbj);
        tvScjg = (TextView) rootView.findViewById(R.id.tv_scjg);
        mCheckBox = (SmoothCheckBox) rootView.findViewById(R.id.mCheckBox);
        mCheckBox.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

        itemData.setChecked(isChecked);
    }
}
