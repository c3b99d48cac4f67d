/*
 * Runs a goods search. A keyword list from GoodsFactray.getseek fills a wrap group of radio
 * buttons, and tapping one copies its text into the search box. A search starts from the button or
 * the keyboard's search action. search() puts the "likeness" text and the current city into the
 * list view's parameters, shows the list and triggers a refresh. Results come back as pages of
 * GoodInfoEntity in a two-column grid with spacing. An empty result uses HolderSearchNoData, which
 * the entity callback enables once a request finishes.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XLoadMoreHolder;
import com.elvatra.framework.view.recyclerView.XNoDataTipsHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.commcon.SpaceItemDecoration;
import com.elvatra.threedistri.databinding.ActivitySearchBinding;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.holder.HolderSearchNoData;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.elvatra.threedistri.view.WrapRadioButton;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 功能：搜索
 */
public class SearchActivity extends BaseActivity{
	ActivitySearchBinding binding;
	MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	private XRecyclerViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		super.onCreate(savedInstanceState);
		// Each keyword button added later is inflated from this item layout.
		binding.mWrapRadioButton.setRadioButton(R.layout.item_searchkey);
		binding.mWrapRadioButton.setOnCheckedChanged(new WrapRadioButton.OnCheckedChanged() {
			@Override
			public void onCheckedChanged(CompoundButton view) {
				binding.etSearch.setText(view.getText());
				// Moving the selection to the text length puts the cursor after the last
				// character. For a 4-character keyword, the cursor goes to index 4.
				binding.etSearch.setSelection(view.getText().length());//光标到末尾位置
			}
		});
		// The activity is the click listener, and onClick dispatches on the view id.
		binding.btnSearch.setOnClickListener(this);
		adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
		TypeReference typeReference = new TypeReference<XResult<XPage<GoodInfoEntity>>>() {

		};
		binding.mXRecyclerEntityView.setTypeReference(typeReference);
		binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this,2));
		// This is called after the GridLayoutManager is installed but before setAdapter. The
		// adapter gets a recycler view that already has its grid layout.
		adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());
		slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(
				binding.mXRecyclerEntityView.getRecyclerView(), adapter);
		binding.mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
		// The sp2px result is a float, and the int cast drops any fractional pixel before it is
		// used as item spacing.
		binding.mXRecyclerEntityView.getRecyclerView().addItemDecoration(new SpaceItemDecoration((int) XViewUtil.sp2px(this, 5)));

		adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
		adapter.bindHolder(XLoadMoreHolder.class,XLoadMoreHolder.class,2);
		// Empty results render with HolderSearchNoData in place of the framework's default tip
		// holder.
		adapter.bindHolder(XNoDataTipsHolder.class,HolderSearchNoData.class);

		// No setMethod call is made here, so the list view's own default request method applies.
		binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodslist.html");

		LogUtil.e("城市   ++++++++++++++++++++++++++++++ "+MyLocationListener.getCs());
		// city_name is set here and again in each search(), so every query carries the city
		// MyLocationListener reports at that moment.
		binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
		binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is consumed by returning true. Other editor actions
				// return false and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					return true;
				}
				return false;
			}
		});

		// Each keyword returned by the server becomes one button in the wrap group. The fade-in
		// then runs once over the whole group.
		GoodsFactray.getseek(this, new CallBack<List<String>>() {
			@Override
			public void onSuccess(int code, String msg, List<String> data) {
				for (String e : data) {
					binding.mWrapRadioButton.add(e, 0);
				}
				// Alpha goes from 0.1 to 1.0 over 600 ms, and setFillAfter keeps the group fully
				// opaque after the animation ends.
				AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
				alphaAnimation.setDuration(600);
				alphaAnimation.setFillAfter(true);
				binding.mWrapRadioButton.setAnimation(alphaAnimation);
				alphaAnimation.startNow();
			}

			@Override
			public void onFinished() {
				// The soft keyboard comes up in onFinished, so it appears only after the keyword
				// request has ended.
				XAppUtil.showSoftInput(SearchActivity.this);
			}
		});

		binding.mXRecyclerEntityView.setxCallbackEntity(new XCallback.XCallbackEntity() {
			@Override
			public void onSuccess(int code, String msg, Object data) {

			}

			@Override
			public TypeReference getTypeReference() {
				return null;
			}

			@Override
			public void onFinished() {
				// The no-data tip is enabled in onFinished, so it can only show once a list
				// request has completed.
				adapter.setShowNOData(true);
			}
		});


	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
		}
	}

	/**
	 * The keyboard closes first, then the query text and city are updated before onRefresh, so the
	 * new request uses the latest parameters.
	 */
	private void search() {
		XAppUtil.closeSoftInput(this);
		binding.mXRecyclerEntityView.put("likeness", binding.etSearch.getText().toString());
		LogUtil.e("城市   ++++++++++++++++++++++++++++++ "+MyLocationListener.getCs());
		binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
		// The list is made visible here, so the results area is shown once any search runs.
		binding.mXRecyclerEntityView.setVisibility(View.VISIBLE);
		// setRefreshing only shows the spinner. onRefresh is what issues the request.
		binding.mXRecyclerEntityView.setRefreshing(true);//显示刷新进度条
		binding.mXRecyclerEntityView.onRefresh();
	}
}
