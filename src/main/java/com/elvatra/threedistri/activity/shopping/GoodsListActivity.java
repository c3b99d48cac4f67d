/*
 * Two-column goods list for one category. It finds its views by hand and wraps the list adapter in
 * a slide-in animation adapter. It queries the goods list endpoint with GET, using the category id
 * plus fixed sort and type parameters. The list reloads on every resume.
 */
package com.elvatra.threedistri.activity.shopping;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.commcon.SpaceItemDecoration;
import com.elvatra.threedistri.holder.HolderGoodsList;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 分类商品列表：cat_id 分类下的商品，两列；标题为 title
 */
public class GoodsListActivity extends BaseActivity {
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter adapter;
    private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set through the base setContentView, then super.onCreate runs, then
        // initView; the views can only be found once the layout is in place.
        super.setContentView(R.layout.activity_goods_list);
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getIntent().getStringExtra("title"));
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodInfoEntity>>>() {
        });
        adapter.bindHolder(GoodInfoEntity.class, HolderGoodsList.class);
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        // The gap is 5 converted with sp2px, so it scales with the font size setting as well as
        // the screen density.
        mXRecyclerEntityView.getRecyclerView().addItemDecoration(new SpaceItemDecoration((int) XViewUtil.sp2px(this, 5)));
        slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(mXRecyclerEntityView.getRecyclerView(), adapter);
        // The animation wrapper becomes the recycler view's adapter, while the inner adapter is
        // still the one the list view loads data into.
        mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
        // Called by hand because the inner adapter is not set directly on the recycler view.
        adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        // 和首页分类页同样的参数
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodslist.html");
        mXRecyclerEntityView.put("cat_id", getIntent().getStringExtra("cat_id"));
        mXRecyclerEntityView.put("order_type", "0");
        mXRecyclerEntityView.put("type", "1");
    }

    private void initView() {
        // toolbar is a field inherited from the base class.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.autoRefresh();
    }
}
