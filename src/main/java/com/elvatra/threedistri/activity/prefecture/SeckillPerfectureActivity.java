/*
 * Shows a pull-to-refresh list of seckill goods for the city that MyLocationListener reports.
 * initView sets up the list view with the response type, the holder class for each item, the
 * endpoint path and the city_name parameter. onResume then calls autoRefresh, so the list reloads
 * each time the screen comes back to the foreground. onDestroy stops the holders that are still
 * attached to the list.
 */
package com.elvatra.threedistri.activity.prefecture;

import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.home.HolderHomeSeckillPerfecture;
import com.elvatra.threedistri.model.MiaoSaEntitiy;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;

import org.xutils.common.util.LogUtil;

public class SeckillPerfectureActivity extends BaseActivity {
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_seckill_perfecture);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    private void initView() {

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        // Responses are parsed with Jackson into a result that wraps a page of MiaoSaEntitiy
        // items; this type has to match what the endpoint returns.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MiaoSaEntitiy>>>() {
        });
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each MiaoSaEntitiy row is rendered by HolderHomeSeckillPerfecture, and onDestroy relies
        // on this when it casts child holders back to that class.
        adapter.bindHolder(MiaoSaEntitiy.class, HolderHomeSeckillPerfecture.class);
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/getseckillgoods.html");
        LogUtil.e("城市   ++++++++++++++++++++++++++++++ "+ MyLocationListener.getCs());

        // getCs() is read once here, so if the location changes later the request keeps the old
        // city until the activity is created again.
        mXRecyclerEntityView.put("city_name", MyLocationListener.getCs());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate reloads the list on the first show and on every
        // return to the screen.
        mXRecyclerEntityView.autoRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getChildCount covers only the child views currently attached to the RecyclerView, so
        // holders that were scrolled off and recycled are not stopped by this loop.
        for (int i = 0; i < mXRecyclerEntityView.getRecyclerView().getChildCount(); i++) {
            mXRecyclerEntityView.getRecyclerView().getChildAt(i);
            View view=mXRecyclerEntityView.getRecyclerView().getChildAt(i);
            if (mXRecyclerEntityView.getRecyclerView().getChildViewHolder(view)!=null){
                HolderHomeSeckillPerfecture holderHomeSeckillPerfecture = (HolderHomeSeckillPerfecture) mXRecyclerEntityView.getRecyclerView().getChildViewHolder(view);
                holderHomeSeckillPerfecture.stop();
            }
        }

    }
}
