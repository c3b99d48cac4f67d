/*
 * Lists bargain goods page by page from the "getbargainlist" endpoint, under a single header row
 * drawn by HolderKanjiaTop. The request carries the current city and the user's uid. onCreate
 * builds the list and the header, and shows the CommconDialog guide when MemberManagerImpl.bc(1,
 * "一次") returns true. The list reloads on every resume, and activity results are passed on to the
 * Umeng share SDK.
 */
package com.elvatra.threedistri.activity.shopping;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.MemberManagerImpl;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivitySeckillBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.holder.HolderSeckillGoodInfo;
import com.elvatra.threedistri.holder.home.HolderKanjiaTop;
import com.elvatra.threedistri.model.goods.SeckillGoodInfoEntity;
import com.elvatra.threedistri.model.home.CommodityTopEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SeckillActivity extends BaseActivity {
	ActivitySeckillBinding binding;
	private XRecyclerViewAdapter adapter;
	private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	private List list = new ArrayList();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_seckill);
		super.onCreate(savedInstanceState);
		setTitle("砍价");
		adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
		TypeReference typeReference = new TypeReference<XResult<XPage<SeckillGoodInfoEntity>>>() {

		};
		binding.mXRecyclerEntityView.setTypeReference(typeReference);
		// This sets the header to the still-empty list. The call after the header entity is added
		// below sets the same list again.
		adapter.setHeader(list);//这句代码是为了添加头部数据list（实现头部刷新）

		adapter.bindHolder(CommodityTopEntity.class, HolderKanjiaTop.class);
		adapter.bindHolder(SeckillGoodInfoEntity.class, HolderSeckillGoodInfo.class);

		slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(
				binding.mXRecyclerEntityView.getRecyclerView(), adapter);
		binding.mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
		// This is called after setAdapter, so the adapter gets the recycler view with its
		// animation wrapper already set.
		adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());

		/**
		 * 网络请求类型：GET/POST等请求
		 */
		binding.mXRecyclerEntityView.setMethod("GET");
		binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getbargainlist.html");

		LogUtil.e("城市   ++++++++++++++++++++++++++++++ "+MyLocationListener.getCs());
		binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
		// Concatenating with "" turns the numeric uid into a string, so uid 42 is sent as "42".
		binding.mXRecyclerEntityView.put("uid", "" + x.user().getUserInfo().uid);

		// A blank CommodityTopEntity gives the header exactly one row, and notifyItemChanged(0)
		// redraws that first position.
		list.add(new CommodityTopEntity());
		adapter.setHeader(list);
		adapter.notifyItemChanged(0);

		// getYdKj is passed the same 1 that is used in the check.
		if (MemberManagerImpl.bc(1, "一次")) {
			CommconDialog.getYdKj(this, 1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onRefresh runs on every resume, including right after onCreate, so the list reloads each
		// time the screen comes back.
		binding.mXRecyclerEntityView.onRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results returned to this activity are forwarded so that share flows started through
		// UMShareAPI can complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
