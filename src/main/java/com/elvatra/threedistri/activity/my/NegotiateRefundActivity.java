/*
 * Shows a list of refund negotiation entries loaded by GET. onCreate parses each response as a
 * list of MenuEntity, registers the row holders, and sets the URL and an "sql" parameter but does
 * not load. The first load, and each later one, starts in onResume.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityNegotiateRefundBinding;
import com.elvatra.threedistri.holder.HolderNegotiate;
import com.elvatra.threedistri.holder.HolderNegotiateSellerAgreed;
import com.elvatra.threedistri.model.MenuEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class NegotiateRefundActivity extends BaseActivity {

    ActivityNegotiateRefundBinding binding;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        binding = DataBindingUtil.setContentView(this, R.layout.activity_negotiate_refund);
        super.onCreate(savedInstanceState);


        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<MenuEntity>>>() {
        });




        // HolderNegotiateSellerAgreed is registered as the holder for items whose class is
        // HolderNegotiateSellerAgreed itself.
        adapter.bindHolder(HolderNegotiateSellerAgreed.class, HolderNegotiateSellerAgreed.class);
        adapter.bindHolder(MenuEntity.class, HolderNegotiate.class);


        // The request is sent as GET, so the "sql" parameter travels with it.
        binding.mXRecyclerEntityView.setMethod("GET");

        binding.mXRecyclerEntityView.setUrl("demo/index.php/Admin/Test/index");
        binding.mXRecyclerEntityView.put("sql", "call api.menu(0)");


    }



    @Override
    protected void onResume() {
        super.onResume();
        // No load is started in onCreate; the list fills here on the first resume and again on
        // each later one.
        binding.mXRecyclerEntityView.autoRefresh();
    }
}
