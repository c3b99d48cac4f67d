/*
 * Shows a two-column grid of HalfPriceEntity items, each drawn by HolderHalfPriceSx. They are
 * loaded page by page from the same "getgoodslist" endpoint that the search screen uses. Here the
 * request carries fixed "type" and "order_type" values and the current city in place of a search
 * text. The list reloads on every resume.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivityTodayNewBinding;
import com.elvatra.threedistri.holder.home.HolderHalfPriceSx;
import com.elvatra.threedistri.model.home.HalfPriceEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;

import org.xutils.common.util.LogUtil;

public class TodayNewActivity extends BaseActivity {
	ActivityTodayNewBinding binding;
	private XRecyclerViewAdapter adapter;
	private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this,R.layout.activity_today_new);
		super.onCreate(savedInstanceState);
		adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
		TypeReference typeReference = new TypeReference<XResult<XPage<HalfPriceEntity>>>() {

		};
		binding.mXRecyclerEntityView.setTypeReference(typeReference);
		adapter.bindHolder(HalfPriceEntity.class,HolderHalfPriceSx.class);
		// The GridLayoutManager is set before the animation adapter is attached, so items are laid
		// out two per row.
		binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this,2));
		slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(
				binding.mXRecyclerEntityView.getRecyclerView(), adapter);
		binding.mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
		// This is called after setAdapter, so the adapter gets the recycler view with its grid
		// layout and animation wrapper in place.
		adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());

		/**
		 * 网络请求类型：GET/POST等请求
		 */
		binding.mXRecyclerEntityView.setMethod("GET");
		binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodslist.html");
		// The type "2" and order_type "0" parameters are fixed strings that stay the same on every
		// page and refresh.
		binding.mXRecyclerEntityView.put("type","2");

		LogUtil.e("城市   ++++++++++++++++++++++++++++++ "+MyLocationListener.getCs());
		// The city is read once in onCreate, so a later location change is not sent until the
		// activity is created again.
		binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
		binding.mXRecyclerEntityView.put("order_type","0");
	}

	/**
	 * autoRefresh runs on every resume, including the first one after onCreate, so the grid
	 * reloads each time the screen comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		binding.mXRecyclerEntityView.autoRefresh();
	}
}
