package com.elvatra.threedistri.activity.input;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityAreaBinding;
import com.elvatra.threedistri.holder.AreaHolder;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.common.AreaEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地区：每一级一个页面，列出 parent_id 下的地区，点选由 AreaHolder 处理
 */
public class AreaActivity extends BaseActivity {
    ActivityAreaBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    /**
     * 上级已选的地区名称，AreaHolder 在前面拼上本级名称
     */
    public String city_address;
    /**
     * 还能往下选的级数：0 表示本级选完就结束；没有给出时为 -1，一直选到最后一级
     */
    public int level;

    /**
     * 一直选到最后一级
     */
    public static void startActivity(Context context, String parent_id) {
        startActivity(context, parent_id, -1);
    }

    /**
     * 从 parent_id 开始，再往下选 level 级后结束
     */
    public static void startActivity(Context context, String parent_id, int level) {
        context.startActivity(new Intent(context, AreaActivity.class)
                .putExtra("parent_id", parent_id)
                .putExtra("level", level));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_area);
        super.onCreate(savedInstanceState);
        city_address = getIntent().getStringExtra("city_address");
        if (city_address == null) {
            city_address = "";
        }
        level = getIntent().getIntExtra("level", -1);
        // 选完后 AreaHolder 发出 21，每一级的页面都收到并关闭
        EventBus.getDefault().register(this);

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<AreaEntity>>>() {
        });
        adapter.bindHolder(AreaEntity.class, AreaHolder.class);
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.put("parent_id", getIntent().getStringExtra("parent_id"));
        mXRecyclerEntityView.setUrl("index.php/app/yyshipping/getarea.html");
        mXRecyclerEntityView.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.TJ_DZ_XZDD) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
