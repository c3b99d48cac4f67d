/*
 * Shows the message handed over as a sticky MessageEntity event on the default EventBus, as a list
 * with a single row. onCreate reads that event and removes it, then passes it to the adapter of
 * the screen's XRecyclerEntityView, which draws it with HolderNotice.
 */
package com.elvatra.threedistri.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityNoticeBinding;
import com.elvatra.threedistri.holder.HolderNotice;
import com.elvatra.threedistri.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知：显示 HolderMyMsg 粘性发来的那条消息，带商品的点开进入商品详情
 */
public class NoticeActivity extends BaseActivity {
    ActivityNoticeBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        super.onCreate(savedInstanceState);
        MessageEntity messageEntity = EventBus.getDefault().getStickyEvent(MessageEntity.class);
        // 取到后移除，下次点哪条就显示哪条
        EventBus.getDefault().removeStickyEvent(messageEntity);

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each MessageEntity item given to this adapter is drawn by a HolderNotice row.
        adapter.bindHolder(MessageEntity.class, HolderNotice.class);
        // The adapter takes a list, so the one message is wrapped in a list of exactly one
        // element.
        List<MessageEntity> list = new ArrayList<>();
        list.add(messageEntity);
        adapter.setData(list);
    }
}
