/*
 * Shows the user's team: a header of member counts above a paged list of members. onCreate
 * registers for EventBus events and calls loadTop, which fetches the counts. Only when that
 * request returns code 0 does loadData run, placing the counts in a one-item header and pointing
 * the recycler view at the member URL with a "type" parameter. A MyMoneyTopEntity event reloads
 * the list with type "1" or "2". Any other result code shows the server message and closes the
 * screen.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyMoneyBinding;
import com.elvatra.threedistri.holder.HolderTeam;
import com.elvatra.threedistri.holder.HolderTeamTop;
import com.elvatra.threedistri.model.MyMoneyTopEntity;
import com.elvatra.threedistri.model.TeamEntity;
import com.elvatra.threedistri.model.TeamTopEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamActivity extends BaseActivity {

    ActivityMyMoneyBinding binding;
    TeamTopEntity teamTopEntity;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_money);
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive MyMoneyTopEntity posts and is undone in onDestroy.
        EventBus.getDefault().register(this);
        loadTop();


    }


    private void loadTop() {
        x.http().get(this, "index.php/app/yymember/getmyteamusernum.html", new ParamsMap(), new XCallback.XCallbackEntity<TeamTopEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, TeamTopEntity data) {
               // Code 0 means success; the header data must be stored before loadData reads it.
               if (code ==0) {
                        teamTopEntity = data;
                    loadData("1");
                } else {
                    // Stops the loading indicator before the toast and finish, since the list will
                    // not load.
                    binding.mXRecyclerEntityView.setRefreshing(false);
                    XToastUtil.showToast(MyTeamActivity.this, msg);
                    finish();
                }
            }

            @Override
            public TypeReference<?> getTypeReference() {
                return new TypeReference<XResult<TeamTopEntity>>(){};
            }
        });
    }

    private void loadData(String type) {
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Member responses come in pages, so the payload is an XPage of TeamEntity.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TeamEntity>>>() {
        });
        adapter.bindHolder(TeamTopEntity.class, HolderTeamTop.class);
        adapter.bindHolder(TeamEntity.class, HolderTeam.class);
        // The header is a one-item list holding the counts from loadTop, drawn by HolderTeamTop.
        List<TeamTopEntity> data = new ArrayList<>();
        data.add(teamTopEntity);
        adapter.setHeader(data);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yymember/getmyteam.html");
        // Each call replaces the "type" parameter, so the next refresh shows the chosen group.
        binding.mXRecyclerEntityView.put("type", type);
        binding.mXRecyclerEntityView.onRefresh();
    }




    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(MyMoneyTopEntity myMoneyTopEntity) {
        // Only the exact string "1" selects type "1"; any other value, such as "3", selects "2". A
        // null type would throw here.
        if (myMoneyTopEntity.getType().equals("1")) {
           loadData("1");
        } else {
          loadData("2");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on each return to the screen, using the last URL and type set.
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
