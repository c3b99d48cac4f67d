/*
 * Shows a two-column grid of HalfPriceEntity items that the list view loads page by page from the
 * goods-list endpoint. onCreate sets up the list: how responses are parsed, which holder draws
 * each item, a slide-in animation wrapper, the request method, URL and fixed parameters. onResume
 * then starts a refresh that fetches the data.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.MemberManagerImpl;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivityHalfPriceBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.holder.home.HolderHalfPrice;
import com.elvatra.threedistri.model.home.HalfPriceEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;

import org.xutils.common.util.LogUtil;

public class HalfPriceActivity extends BaseActivity {

    private XRecyclerViewAdapter adapter;
    private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
    ActivityHalfPriceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so the base class does its setup with this
        // content view already in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_half_price);
        super.onCreate(savedInstanceState);
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Responses are parsed as an XResult wrapping an XPage of HalfPriceEntity, which the
        // holder bound below then renders.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<HalfPriceEntity>>>() {
        });
        adapter.bindHolder(HalfPriceEntity.class, HolderHalfPrice.class);
        binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(binding.mXRecyclerEntityView.getRecyclerView(), adapter);
        binding.mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
        // Called by hand on the wrapped adapter, because the RecyclerView only notifies the
        // animation wrapper that it holds directly.
        adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());
        binding.mXRecyclerEntityView.setMethod("GET");
        binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodslist.html");
        binding.mXRecyclerEntityView.put("type", "3");
        LogUtil.e("城市   ++++++++++++++++++++++++++++++ " + MyLocationListener.getCs());
        // The city name is read once here, so a later change of location does not reach the
        // request until the activity is created again.
        binding.mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
        binding.mXRecyclerEntityView.put("order_type", "0");

        if (MemberManagerImpl.bc(2,"一次")) {
            CommconDialog.getYdKj(this,2);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, since onResume follows onCreate, so onCreate makes no
        // request of its own.
        binding.mXRecyclerEntityView.autoRefresh();
    }
}
