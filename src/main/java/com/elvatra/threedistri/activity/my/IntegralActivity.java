/*
 * Shows a pull-to-refresh list of payment records from the getmypaymentlist endpoint with type
 * "2", under one header row drawn by HolderIntegralTop. onCreate inflates the data-bound layout,
 * wires the swipe gesture and registers with EventBus. onResume then sets the adapter, response
 * type, URL and parameter and reloads the list, so the list is rebuilt every time the screen comes
 * back to the foreground. A UserInfoEntity event redraws the header row, and the title-bar search
 * item opens SignInActivity.
 */
package com.elvatra.threedistri.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.other.SignInActivity;
import com.elvatra.threedistri.databinding.ActivityIntegralBinding;
import com.elvatra.threedistri.holder.HolderIntegral;
import com.elvatra.threedistri.holder.HolderIntegralTop;
import com.elvatra.threedistri.model.MyMoneyTopEntity;
import com.elvatra.threedistri.model.PaymentEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseActivity {
    ActivityIntegralBinding binding;
    private XRecyclerViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it is already in place when the base
        // class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral);
        super.onCreate(savedInstanceState);
        binding.mXRecyclerEntityView
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A swipe reloads the list and also calls refreshUserInfo; this listener
                        // never redraws the header row itself, which happens only in onEvent.
                        binding.mXRecyclerEntityView.onRefresh();
                        x.user().refreshUserInfo();
                    }
                });
        // This registration is what delivers onEvent, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter field is reassigned on every resume, and onEvent uses the same field.
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView
                .setTypeReference(new TypeReference<XResult<List<PaymentEntity>>>() {
                });
        List<Object> integral = new ArrayList<>();
        // The header list holds a single MyMoneyTopEntity, which the next line maps to
        // HolderIntegralTop, so the header is one row at position 0.
        integral.add(new MyMoneyTopEntity());
        adapter.bindHolder(MyMoneyTopEntity.class, HolderIntegralTop.class);
        adapter.bindHolder(PaymentEntity.class, HolderIntegral.class);
        adapter.setHeader(integral);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yypayment/getmypaymentlist.html");
        binding.mXRecyclerEntityView.put("type","2");
        binding.mXRecyclerEntityView.onRefresh();
        integral.clear();
        integral.add(new MyMoneyTopEntity());
        // These calls redraw position 0, the header row, and position 1, the row after it.
        adapter.notifyItemChanged(0);
        adapter.notifyItemChanged(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userInfoEntity) {
        // Position 0 is the single header row, so only that row is redrawn when a UserInfoEntity
        // arrives on the main thread.
        adapter.notifyItemChanged(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // Only the titlebar_search item is handled here; every other item goes to the superclass,
        // and its result is returned.
        if (item.getItemId() == R.id.titlebar_search) {
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ((MenuBuilder)menu).setOptionalIconsVisible(true);         //显示图标
        getMenuInflater().inflate(R.menu.menu_jinfen, menu);
        return true;
    }

}
