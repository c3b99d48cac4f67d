package com.elvatra.threedistri.activity.input;

import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.HolderPickup;
import com.elvatra.threedistri.model.common.PickupEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 选择自提点：列出 city_id 城市的自提点，点选后 HolderPickup 发出 PickupEntity 并关闭本页
 */
public class PickupActivity extends BaseActivity {
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pickup);
        super.onCreate(savedInstanceState);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<PickupEntity>>>() {
        });
        adapter.bindHolder(PickupEntity.class, HolderPickup.class);
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.put("city_id", getIntent().getStringExtra("city_id"));
        mXRecyclerEntityView.setUrl("index.php/app/yyshipping/getpickuplist.html");
        mXRecyclerEntityView.autoRefresh();
    }
}
