/*
 * Shows one filtered list of the user's orders, loaded page by page. onCreateView sets up the
 * XRecyclerEntityView with a Jackson type for paged MyOrderEntity results, the order endpoint, the
 * "type" parameter from id and HolderOrder rows, then loads. The list reloads on resume, when it
 * becomes user-visible, after a successful-payment event and after the "订单列表" string event. setId
 * may come before or after the view exists: the stored id is applied either at once or when
 * onCreateView runs.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.HolderOrder;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragement extends Fragment {
    /**
     * Order-type filter sent as the "type" request parameter. It stays null until setId is called.
     */
    String id;
    private XRecyclerViewAdapter adapter;
    private View rootView;
    private XRecyclerEntityView mXRecyclerEntityView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        mXRecyclerEntityView = (XRecyclerEntityView) rootView.findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous subclass keeps the full generic type so Jackson can parse the nested page
        // result.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyOrderEntity>>>() {
        });
        // Uses whatever id setId stored before the view was built.
        mXRecyclerEntityView.put("type",id);
        adapter.bindHolder(MyOrderEntity.class, HolderOrder.class);
        mXRecyclerEntityView.setUrl("index.php/app/yyorder/getmyorder.html");
        mXRecyclerEntityView.onRefresh();

        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Holds the last value passed to onHiddenChanged, and is false by default.
     */
    boolean hidden;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden=hidden;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity payEntity) {
        // Refreshes when the visible hint is true or when the last onHiddenChanged value was true.
        // Other fragments in the same pager receive the same event and skip it.
        if (getUserVisibleHint()||hidden) {
            // Only PAY_SUCCESS shows a toast and reloads. Other statuses are ignored.
            if (payEntity.getStatus() == PayEntity.Status.PAY_SUCCESS) {
                XToastUtil.showToast(getActivity(), "支付成功");
                mXRecyclerEntityView.onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (getUserVisibleHint()||hidden) {
            if (TextUtils.equals("订单列表", event)) {
                mXRecyclerEntityView.onRefresh();
            }
        }
    }
    public void setId(String id){
        this.id =id;
        // setId can run before onCreateView. In that case only the field is set, and onCreateView
        // applies it later.
        if (mXRecyclerEntityView !=null){
            mXRecyclerEntityView.put("type",id);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // ViewPager may call this before the view exists, so the refresh is skipped until
        // mXRecyclerEntityView is set.
        if (isVisibleToUser&&mXRecyclerEntityView !=null){
            mXRecyclerEntityView.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops delivering events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
