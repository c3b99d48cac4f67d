/*
 * Fills a holder_half_price card from a HalfPriceEntity and opens product details on click. A
 * click wraps the item's key_id in a GoodInfoEntity, posts it sticky on EventBus, then starts
 * GoodsDetailsActivity with the extra "bj" set to "bj". That extra is the only difference from
 * HolderHalfPriceSx.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.HalfPriceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 半价秒杀
 */
public class HolderHalfPrice extends XViewHolder<HalfPriceEntity> {
	protected SimpleDraweeView mSimpleDraweeView;
	protected TextView start;
	protected TextView title;
	protected TextView money;
	protected TextView baoYou;
	protected TextView ys;
	protected TextView gj;
	protected SimpleDraweeView gjImage;

	public HolderHalfPrice(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.holder_half_price, adapter);
		initView(itemView);
	}


	@Override
	public void onBindViewHolder(HalfPriceEntity itemData) {
		super.onBindViewHolder(itemData);
		this.itemData = itemData;
		// Image paths go through XMetaUrl.getUrlAll before loading, and the flag image below does
		// the same.
		mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
		title.setText(itemData.getGoods_name());
		money.setText("￥"+ itemData.getShop_price());
        // is_new is compared as a string and is_hot as an int. When both are set, the is_new text
        // wins.
        if(TextUtils.equals(itemData.getIs_new(), "1")){
            start.setText("上新");
			start.setVisibility(View.VISIBLE);
        }else if(itemData.getIs_hot()==1){
            start.setText("热卖");
			start.setVisibility(View.VISIBLE);
        }else{
			// GONE clears any badge a recycled holder still shows from an earlier item and frees
			// its space.
			start.setVisibility(View.GONE);
		}
		ys.setText("已售"+itemData.getSales_sum()+"件");
		gj.setText(itemData.getNationality());
		gjImage.setImageURI(XMetaUrl.getUrlAll(itemData.getNational_flag()));
	}

	private void initView(View rootView) {
		mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
		start = (TextView) rootView.findViewById(R.id.start);
		title = (TextView) rootView.findViewById(R.id.title);
		money = (TextView) rootView.findViewById(R.id.money);
		baoYou = (TextView) rootView.findViewById(R.id.bao_you);
		ys = (TextView) rootView.findViewById(R.id.ys);
		gj = (TextView) rootView.findViewById(R.id.gj);
		gjImage=(SimpleDraweeView) rootView.findViewById(R.id.gj_image);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The sticky post comes before startActivity, so the event is already waiting when the
		// details screen subscribes. itemData is the item bound last.
		GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
		goodInfoEntity.setKey_id(""+itemData.getKey_id());
		EventBus.getDefault().postSticky(goodInfoEntity);//传递参数
		mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("bj", "bj"));
	}
}
