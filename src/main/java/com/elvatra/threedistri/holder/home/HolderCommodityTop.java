/*
 * Shows one banner image and ignores the item it is bound to. The constructor finds the image view
 * and calls GetFactray.getBj with "1". On success the returned string goes through
 * XMetaUrl.getUrlAll into the image. Binding and clicks only call XViewHolder.
 */
package com.elvatra.threedistri.holder.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.home.CommodityTopEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品专场
 */
public class HolderCommodityTop extends XViewHolder<CommodityTopEntity> {
	protected SimpleDraweeView image;
	protected View rootView;

	public HolderCommodityTop(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_commodity_top, adapter);
		initView(itemView);
	}


	@Override
	public void onBindViewHolder(CommodityTopEntity itemData) {
		super.onBindViewHolder(itemData);
	}

	private void initView(View rootView) {
		image = (SimpleDraweeView) rootView.findViewById(R.id.image);

		// The request runs once per constructed holder, not on each bind, so a recycled holder
		// keeps its first image; onFinished does nothing.
		GetFactray.getBj(mContext, "1", new CallBack<String>() {
			@Override
			public void onSuccess(int code, String msg, String data) {
				image.setImageURI(XMetaUrl.getUrlAll(data));
			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

	}
}
