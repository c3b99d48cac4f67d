package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyMsgBinding;
import com.elvatra.threedistri.holder.HolderMyMsg;
import com.elvatra.threedistri.model.MessageEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 我的消息：消息列表，未读的带红点，点开进入 NoticeActivity
 */
public class MyMsgActivity extends BaseActivity {
    ActivityMyMsgBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_msg);
        super.onCreate(savedInstanceState);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<MessageEntity>>>() {
        });
        adapter.bindHolder(MessageEntity.class, HolderMyMsg.class);
        mXRecyclerEntityView.setUrl("index.php/app/yyarticle/getmessage.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都刷新，已读状态跟着服务器更新
        mXRecyclerEntityView.autoRefresh();
    }
}
