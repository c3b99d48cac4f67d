/*
 * Shows team orders in two steps. loadTop fetches a FxEntity summary from getmyteamorder, and only
 * on success does loadData build the list: the summary as a single header row drawn by
 * HolderOrderTop, then paged OrderEntity rows drawn by HolderOrderFoot from getmyteamorderinfo.
 * The type parameter starts at "1". A MyMoneyTopEntity event reloads with "1" when its type is "1"
 * and with "2" otherwise. The fxEntity field carries the summary from the first request into every
 * later loadData call.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyMoneyBinding;
import com.elvatra.threedistri.holder.HolderOrderFoot;
import com.elvatra.threedistri.holder.HolderOrderTop;
import com.elvatra.threedistri.model.FxEntity;
import com.elvatra.threedistri.model.MyMoneyTopEntity;
import com.elvatra.threedistri.model.OrderEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFxActivity extends BaseActivity {
    ActivityMyMoneyBinding binding;
    private XRecyclerViewAdapter adapter;
    private FxEntity fxEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding=DataBindingUtil.setContentView(this, R.layout.activity_my_money);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        loadTop();
    }
    private void loadTop() {
        // The summary is requested with an empty ParamsMap, and the list is only set up from
        // inside this success callback.
        x.http().get(this, "index.php/app/yyorder/getmyteamorder", new ParamsMap(), new XCallback.XCallbackEntity<FxEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, FxEntity result) {
                // The field is stored before loadData runs because loadData builds its header from
                // it.
                MyFxActivity.this.fxEntity = result;
                loadData("1");
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<FxEntity>>() {
                };
            }
        });
    }
    private void loadData(String type) {
        // Each call repeats the whole setup (type reference, holder bindings, one-item header, URL
        // and type) and then refreshes, so calling it again is how the type switches.
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView
                .setTypeReference(new TypeReference<XResult<XPage<OrderEntity>>>() {
                });
        adapter.bindHolder(FxEntity.class, HolderOrderTop.class);
        adapter.bindHolder(OrderEntity.class, HolderOrderFoot.class);
        List<FxEntity> fxEntityList = new ArrayList<>();
        fxEntityList.add(fxEntity);
        adapter.setHeader(fxEntityList);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyorder/getmyteamorderinfo");
        binding.mXRecyclerEntityView.put("type", type);
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyMoneyTopEntity myMoneyTopEntity) {
        // For example, a type of "2" or any other value apart from "1" reloads with "2".
        if(myMoneyTopEntity.getType().equals("1")) {
            loadData("1");
        }else{
            loadData("2");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs on every resume, including the first, when loadTop may not have
        // finished yet.
        binding.mXRecyclerEntityView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
