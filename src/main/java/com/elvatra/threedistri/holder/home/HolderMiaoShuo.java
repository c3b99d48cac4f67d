/*
 * Holder for item_miao_shuo whose whole behaviour is its click: initView looks up no views, and
 * the bound item is never read here.
 */
package com.elvatra.threedistri.holder.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.SpellGroupActivity;
import com.elvatra.threedistri.model.home.MiaoShuoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 点击进入拼团页面
 */
public class HolderMiaoShuo extends XViewHolder<MiaoShuoEntity> {
	protected SimpleDraweeView image;
	protected LinearLayout qb;
	protected ImageView tp;
	protected View rootView;
	

	public HolderMiaoShuo(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_miao_shuo, adapter);
		initView(itemView);
	}


	private void initView(View rootView) {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// After calling super.onClick, opens SpellGroupActivity with a bare intent that carries
		// nothing from the bound item.
		mContext.startActivity(new Intent(mContext, SpellGroupActivity.class));
	}
}
