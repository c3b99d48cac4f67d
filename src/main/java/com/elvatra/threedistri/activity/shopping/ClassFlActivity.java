/*
 * Subcategory grid screen. It asks the category endpoint for the children of the category id
 * passed in the intent and shows them three per row, using the same holder as the home screen. The
 * grid is refreshed on each resume.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityClassFlBinding;
import com.elvatra.threedistri.holder.HolderHome;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 下级分类：列出 cat_id 的子分类，点一个进入它的商品列表；标题为 title
 */
public class ClassFlActivity extends BaseActivity {
    ActivityClassFlBinding binding;
    private XRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_fl);
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>() {
        });
        adapter.bindHolder(GoodsCategoryEntitiy.class, HolderHome.class);
        // The manual onAttachedToRecyclerView call comes after the grid manager is set, so the
        // adapter is handed a recycler view that already has three columns.
        binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());
        // 和分类页右侧同一个接口，parent_id 为上级分类
        binding.mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodscategory.html");
        // The parent id is sent as a request parameter; a missing cat_id extra puts null here.
        binding.mXRecyclerEntityView.put("parent_id", getIntent().getStringExtra("cat_id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the grid.
        binding.mXRecyclerEntityView.autoRefresh();
    }
}
