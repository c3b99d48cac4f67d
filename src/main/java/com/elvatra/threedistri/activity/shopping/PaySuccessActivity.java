/*
 * Shows a paid order's details as a header row above a two-column grid of goods loaded page by
 * page from the "guesslike" endpoint. onCreate sets the layout, reads "order_id" from the intent
 * and calls initView, which wires the recycler view and then fetches the order separately through
 * CommconFactray.getorderinfo. The header list is the state the two parts share: it starts empty
 * and gets the order entity only when that request succeeds.
 */
package com.elvatra.threedistri.activity.shopping;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.holder.home.HolderOrderMessage;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.OrderDetailsEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseActivity {
	protected XRecyclerEntityView mXRecyclerEntityView;
	private XRecyclerViewAdapter adapter;
	private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
	private List list = new ArrayList();
	private String order_id;
	/**
	 * The layout is set before super.onCreate, so BaseActivity's onCreate runs with the views
	 * already inflated.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_pay_success);
		super.onCreate(savedInstanceState);
		order_id=getIntent().getStringExtra("order_id");
		initView();
	}

	private void initView(){
		// toolbar is an inherited field; it is assigned here from the inflated layout.
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
		adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
		// The anonymous subclass keeps the full generic type, so goods pages can be parsed as
		// XResult of XPage of GoodInfoEntity.
		TypeReference typeReference = new TypeReference<XResult<XPage<GoodInfoEntity>>>() {

		};
		mXRecyclerEntityView.setTypeReference(typeReference);
		// The order details reach the header only when the callback below adds to this same list
		// object and notifies row 0; setHeader is not called again.
		adapter.setHeader(list);//这句代码是为了添加头部数据list（实现头部刷新）

		// The adapter picks a holder by item class, so the order entity renders with
		// HolderOrderMessage and each goods entry with HolderGoodsList.
		adapter.bindHolder(OrderDetailsEntity.class,HolderOrderMessage.class,2);
		adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
		slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(
				mXRecyclerEntityView.getRecyclerView(), adapter);
		//两列网格
		mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
		mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
		// This is called after setAdapter, so the adapter gets the recycler view once the grid
		// layout and the animation wrapper are already in place.
		adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());

		mXRecyclerEntityView.setMethod("GET");
		mXRecyclerEntityView.setUrl("index.php/app/yygoods/guesslike.html");

		CommconFactray.getorderinfo(this, order_id, new CallBack<OrderDetailsEntity>() {
			@Override
			public void onSuccess(int code, String msg, OrderDetailsEntity data) {
				// Any code other than 0 leaves the header list empty, so no order row appears.
				if(code==0){
					list.add(data);
					// Row 0 is redrawn because the header is the first adapter position.
					adapter.notifyItemChanged(0);
				}
			}

			@Override
			public void onFinished() {

			}
		});
	}

}
