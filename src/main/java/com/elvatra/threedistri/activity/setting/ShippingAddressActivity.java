/*
 * Address list screen that loads the user's shipping addresses from the server into a recycler
 * view with one holder type. It reloads on every resume, so edits made on other screens show up.
 * The same screen serves plain management and, when opened with the isSelect extra set, picking an
 * address. It stays registered on the event bus from onCreate to onDestroy and closes itself when
 * the address-chosen event arrives.
 */
package com.elvatra.threedistri.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityShippingAddressBinding;
import com.elvatra.threedistri.holder.HolderAddressList;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.AddressEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址：列表里可编辑、删除、设为默认；带 isSelect 打开时点选一条地址返回给下单页
 */
public class ShippingAddressActivity extends BaseActivity {
    ActivityShippingAddressBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    /**
     * 当前的默认地址，由 HolderAddressList 绑定和设置默认时更新
     */
    public AddressEntity defaultData;
    /**
     * 选择地址模式，来自 isSelect，默认 false
     */
    public boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipping_address);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; a missing extra gives false, which means management mode.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // 选择模式下点选地址后 HolderAddressList 发出 19
        EventBus.getDefault().register(this);

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous subclass keeps the full generic type, XResult of List<AddressEntity>, so
        // the list view can parse the response into that shape.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<AddressEntity>>>() {
        });
        adapter.bindHolder(AddressEntity.class, HolderAddressList.class);
        mXRecyclerEntityView.setUrl("index.php/app/yyshipping/getmyshipping.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 添加、修改地址后回到本页时重新加载
        mXRecyclerEntityView.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        // 19：已选好地址（粘性 AddressEntity），下单页在 onResume 里读取
        if (eventEntity.getType() == EventEntity.XZ_DZ_CG) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
