/*
 * Shows goods categories as a left list of categories and a three-column right grid of the entries
 * under one selected category. onCreate sets up both lists, pointing the grid at the same url that
 * loadLeft fetches. loadLeft fills the left list and, once at least one category is returned,
 * picks a parent_id and calls load. load gives the grid that parent_id and refreshes it, so the
 * grid always follows whatever parent_id holds when load runs.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityClassifyBinding;
import com.elvatra.threedistri.holder.HolderClassifyLeft;
import com.elvatra.threedistri.holder.HolderClassifyRight;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * - 全部商品分类
 */

public class ClassifyActivity extends BaseActivity  {

    /**
     * Adapter for the left category list; filled only by loadLeft's response, with rows drawn by
     * HolderClassifyLeft.
     */
    private XRecyclerViewAdapter CatListAdapter;
    /**
     * Adapter for the right grid; the grid view fetches its own rows from url with the parent_id
     * parameter and draws them with HolderClassifyRight.
     */
    private XRecyclerViewAdapter RightListAdapter;

    ActivityClassifyBinding binding;
    /**
     * Relative path shared by both lists: loadLeft requests it with no parameters, while the grid
     * requests it with parent_id added by load.
     */
    private String url = "index.php/app/yygoods/getgoodscategory.html";

    /**
     * Category requested by the caller through the "id" intent extra; when it is null or empty the
     * first returned category is used instead.
     */
    private String id;


    /**
     * Key of the category whose entries the grid shows; it must be set before load runs, because
     * load sends it as the request parameter.
     */
    public String parent_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify);
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");

        CatListAdapter = binding.mXRecyclerCatList.getXRecyclerViewAdapter();
        binding.mXRecyclerCatList.setEnabled(false);
        CatListAdapter.bindHolder(GoodsCategoryEntitiy.class, HolderClassifyLeft.class);

        RightListAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Responses for the grid are parsed as an XResult wrapping an XPage of categories, the
        // same shape loadLeft parses.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>(){});
        binding.mXRecyclerEntityView.setEnabled(false);
        binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(ClassifyActivity.this, 3));//设置成3列
        RightListAdapter.bindHolder(GoodsCategoryEntitiy.class, HolderClassifyRight.class);
        RightListAdapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());
        binding.mXRecyclerEntityView.setUrl(url);

        binding.mXRecyclerCatList.onRefresh();
        loadLeft();
    }

    private void loadLeft() {
        ParamsMap paramsMap = new ParamsMap();
        x.http().get(this, url, paramsMap, new XCallback.XCallbackEntity<XPage<GoodsCategoryEntitiy>>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, XPage<GoodsCategoryEntitiy> data) {
                // The left list is set even when the page holds no data, but the grid is loaded
                // only when at least one category came back; with an empty result the grid is
                // never requested.
                CatListAdapter.setData(data.getData());

                if (data.getData() != null && data.getData().size() > 0) {

                    // Example: when opened with id "12", parent_id becomes "12" whatever the first
                    // category is; when opened with no id, it becomes the first returned
                    // category's key_id.
                    if(TextUtils.isEmpty(id)){
                        parent_id = data.getData().get(0).getKey_id();
                    }else{
                        parent_id = id;
                    }
                    load();
                }

            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>(){};
            }
        });
    }

    public void load() {

        // The parameter is stored before the refresh so that the request made by onRefresh carries
        // the newly selected category.
        binding.mXRecyclerEntityView.put("parent_id", parent_id);
        // The previous category's rows are replaced with null data before refreshing, so the grid
        // does not keep showing them while the new request runs.
        binding.mXRecyclerEntityView.getXRecyclerViewAdapter().setData(null);
        binding.mXRecyclerEntityView.setRefreshing(true);
        binding.mXRecyclerEntityView.onRefresh();
    }
}
