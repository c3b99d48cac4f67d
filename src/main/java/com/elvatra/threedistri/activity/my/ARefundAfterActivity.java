/*
 * Loads paged ARefundAfterEntity items from the getreturngoods endpoint into a recycler view and
 * draws each row with HolderRefund. The type reference tells the view to parse each response as an
 * XResult wrapping an XPage of those entities. The list reloads each time the screen resumes.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityArefundAfterBinding;
import com.elvatra.threedistri.holder.HolderRefund;
import com.elvatra.threedistri.model.goods.ARefundAfterEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class ARefundAfterActivity extends BaseActivity{

    ActivityArefundAfterBinding binding;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arefund_after);
        super.onCreate(savedInstanceState);
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous subclass keeps the full generic type at runtime, which Jackson needs to
        // build XPage<ARefundAfterEntity> items rather than plain maps.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ARefundAfterEntity>>>() {
        });
        adapter.bindHolder(ARefundAfterEntity.class, HolderRefund.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyorder/getreturngoods.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so this refresh also covers the first display.
        binding.mXRecyclerEntityView.onRefresh();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The MenuBuilder cast gives access to setOptionalIconsVisible, so menu_more items keep
        // their icons in the overflow menu.
        MenuBuilder m = (MenuBuilder) menu;
        m.setOptionalIconsVisible(true);
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }
}
