/*
 * Lists VoucherEntity items from getmyvoucherlist, rendered by HolderYhq and requested with type 1
 * and the status string given to the constructor. The list reloads on every resume and whenever an
 * EventEntity of type SC_YHQ_CG arrives; the bus registration spans onCreate to onDestroy.
 */
package com.elvatra.threedistri.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.HolderYhq;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Silences the lint check that flags the argument-taking constructor below.
 */
@SuppressLint("ValidFragment")
public class YhqFragement extends Fragment {

    private View rootView;
    private XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;
    String id;

    /**
     * Sent as the status parameter. It stays null when the fragment is built through the
     * no-argument constructor.
     */
    private String zt;

    /** For the system, which re-creates a restored fragment through this constructor. */
    public YhqFragement() {
    }

    public YhqFragement(String zt) {
        this.zt = zt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册广播
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        mXRecyclerEntityView = (XRecyclerEntityView) rootView.findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        //设置返回泛型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<VoucherEntity>>>() {
        });
        // The parameters are set before the URL and are sent with every load, including the
        // reloads from onResume and EventBus.
        mXRecyclerEntityView.put("type", "1");
        mXRecyclerEntityView.put("status", zt);
        //注册Holder
        adapter.bindHolder(VoucherEntity.class, HolderYhq.class);

        mXRecyclerEntityView.setUrl("index.php/app/yyvoucher/getmyvoucherlist.html");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreateView, so returning to the screen
        // always refetches.
        mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity entity) {
        // SC_YHQ_CG: an item was deleted, reload the list
        if (entity.getType() == EventEntity.SC_YHQ_CG) {
            LogUtil.e("删除成功 开始刷新");
            mXRecyclerEntityView.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so no events are delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);//反订阅EventBus
    }
}
