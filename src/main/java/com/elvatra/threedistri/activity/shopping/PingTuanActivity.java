/*
 * Shows the members of one group purchase, identified by the "id" intent extra sent as "group_id".
 * The server returns a list of lists of TuanEntity, and each inner list becomes one row drawn by
 * HolderGengDuoPt. The list reloads on every resume, and onDestroy calls stop() on the holders
 * still attached to the recycler view.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivityPingTuanBinding;
import com.elvatra.threedistri.holder.home.HolderGengDuoPt;
import com.elvatra.threedistri.model.home.TuanEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class PingTuanActivity extends BaseActivity {
	ActivityPingTuanBinding binding;
	private XRecyclerViewAdapter adapter;
	private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	private String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ping_tuan);
		super.onCreate(savedInstanceState);
		id = getIntent().getStringExtra("id");
		adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
		// With this type reference, Jackson builds each inner JSON array as a java.util.ArrayList
		// by default. That is why the rows are bound by ArrayList.class and not by TuanEntity.
		TypeReference typeReference = new TypeReference<XResult<List<List<TuanEntity>>>>() {

		};
		binding.mXRecyclerEntityView.setTypeReference(typeReference);
		adapter.bindHolder(ArrayList.class, HolderGengDuoPt.class);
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
		/**
		 * PageUrl：分页请求的接口
		 */
		binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getusergroupinfo.html");
		binding.mXRecyclerEntityView.put("group_id",id);


	}

	/**
	 * autoRefresh runs on every resume, including the first one right after onCreate, so the group
	 * data reloads each time the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		binding.mXRecyclerEntityView.autoRefresh();
	}

	/**
	 * getChildCount counts only the views laid out right now, so only holders on screen get
	 * stop(). Holders already scrolled off and recycled are not reached.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < binding.mXRecyclerEntityView.getRecyclerView().getChildCount(); i++) {
			binding.mXRecyclerEntityView.getRecyclerView().getChildAt(i);
			View view = binding.mXRecyclerEntityView.getRecyclerView().getChildAt(i);
			if (binding.mXRecyclerEntityView.getRecyclerView().getChildViewHolder(view) != null) {
				// The cast expects each attached child's holder to be a HolderGengDuoPt, which is
				// the one holder bound in onCreate.
				HolderGengDuoPt viewHolder = (HolderGengDuoPt) binding.mXRecyclerEntityView.getRecyclerView().getChildViewHolder(view);
				viewHolder.stop();
			}
		}
	}
}
