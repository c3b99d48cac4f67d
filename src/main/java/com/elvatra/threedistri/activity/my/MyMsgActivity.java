/*
 * Shows the current user's messages as a list loaded from the server, reusing the money page
 * layout for its recycler view. onCreate sets the content view and calls loadData, which tells the
 * recycler view how to parse each response, which holder draws each MessageEntity, and which URL
 * to request, then starts the first refresh. onResume asks the view to refresh again whenever the
 * screen returns. loadTop fetches a team-order summary into fxEntity through its own callback.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyMoneyBinding;
import com.elvatra.threedistri.holder.HolderMyMsg;
import com.elvatra.threedistri.model.FxEntity;
import com.elvatra.threedistri.model.MessageEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class MyMsgActivity extends BaseActivity {

    ActivityMyMoneyBinding binding;
    private XRecyclerViewAdapter adapter;
    private FxEntity    fxEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding sets the content view before super.onCreate, so mXRecyclerEntityView already
        // exists when loadData runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_money);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadTop() {
        x.http().get(this, "index.php/app/yyorder/getmyteamorder", new ParamsMap(), new XCallback.XCallbackEntity<FxEntity>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, FxEntity data) {
                fxEntity = data;
            }

            @Override
            public TypeReference<?> getTypeReference() {
                return new TypeReference<XResult<FxEntity>>(){};
            }
        });
    }

    private void loadData() {
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each response is parsed as an XResult wrapping a plain list of MessageEntity, with no
        // page wrapper.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<MessageEntity>>>() {
        });
        // Rows whose item class is MessageEntity are drawn by HolderMyMsg.
        adapter.bindHolder(MessageEntity.class, HolderMyMsg.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyarticle/getmessage.html");
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one straight after onCreate.
        binding.mXRecyclerEntityView.autoRefresh();
    }
}
