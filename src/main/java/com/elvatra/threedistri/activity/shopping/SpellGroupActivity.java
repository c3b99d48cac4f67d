/*
 * Lists group-purchase goods page by page from the "getgrouplist" endpoint, filtered by the
 * current city. A single header row holds a blank CommodityTopEntity drawn by HolderCommodityTop,
 * and each SpellGroupEntity below it uses HolderSpellGroup. onCreate shows the CommconDialog guide
 * when MemberManagerImpl.bc(3, "一次") returns true, and the list reloads on every resume.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.MemberManagerImpl;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivitySpellGroupBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.holder.home.HolderCommodityTop;
import com.elvatra.threedistri.holder.home.HolderSpellGroup;
import com.elvatra.threedistri.model.home.CommodityTopEntity;
import com.elvatra.threedistri.model.home.SpellGroupEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SpellGroupActivity extends BaseActivity {
	ActivitySpellGroupBinding binding;
	private XRecyclerViewAdapter adapter;
	private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	private List list = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_spell_group);
		super.onCreate(savedInstanceState);
		adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
		TypeReference typeReference = new TypeReference<XResult<XPage<SpellGroupEntity>>>() {

		};
		binding.mXRecyclerEntityView.setTypeReference(typeReference);
		// This sets the header to the still-empty list. The call after the header entity is added
		// below sets the same list again.
		adapter.setHeader(list);//这句代码是为了添加头部数据list（实现头部刷新）

		adapter.bindHolder(CommodityTopEntity.class,HolderCommodityTop.class);
		adapter.bindHolder(SpellGroupEntity.class,HolderSpellGroup.class);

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
		binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgrouplist.html");

		LogUtil.e("团 城市  +++++++++++++++++++++++++++++++ "+MyLocationListener.getCs());
		// The city is read once in onCreate, so later location changes are not sent until the
		// activity is created again.
		binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());

		// One blank CommodityTopEntity gives the header exactly one row, and notifyItemChanged(0)
		// redraws that first position.
		list.add(new CommodityTopEntity());
		adapter.setHeader(list);
		adapter.notifyItemChanged(0);

		// getYdKj is passed the same 3 that is used in the check.
		if (MemberManagerImpl.bc(3, "一次")) {
			CommconDialog.getYdKj(this, 3);
		}
	}


	/**
	 * autoRefresh runs on every resume, including the first one after onCreate, so the list
	 * reloads each time the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		binding.mXRecyclerEntityView.autoRefresh();
	}
}
