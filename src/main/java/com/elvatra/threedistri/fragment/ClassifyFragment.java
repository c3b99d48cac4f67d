/*
 * Shows a two-pane category browser: a left list of categories and a right three-column grid of
 * the categories under the selected one. Both panes read from the same getgoodscategory endpoint.
 * loadLeft fetches the left list once, takes the first entry's key_id as parent_id and calls load,
 * which reloads the right grid with parent_id as its query parameter. Later selections arrive as
 * EventBus events in onEvent, which can replace parent_id and reload. The fragment registers on
 * the bus in onCreate and unregisters in onDestroy, so it receives events for that whole span.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.SystemBarTintManager;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.holder.HolderClassifyLeftXg;
import com.elvatra.threedistri.holder.HolderClassifyRight;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends Fragment {

    /**
     * Static, so every instance shares it and it outlives the fragment. The last value set by
     * loadLeft or by a HOME_FL event is the one used.
     */
    public static String parent_id;
    protected View statusBar;
    protected TextView btnEdit;
    protected Toolbar toolbar;
    protected XRecyclerView mXRecyclerCatList;
    /**
     * The left pane's adapter. load calls notifyDataSetChanged on it, so the left rows are rebound
     * after each selection.
     */
    private XRecyclerViewAdapter CatListAdapter;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter RightListAdapter;
    private View rootView;
    /**
     * Shared by both panes; the right grid's requests differ only by the parent_id parameter added
     * in load.
     */
    private String url = "index.php/app/yygoods/getgoodscategory.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onEvent is delivered only between the two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        initView(rootView);
        // On API 19 and later, the placeholder view is given the system status bar's height so the
        // layout reserves that strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) rootView.findViewById(R.id.statusBar).getLayoutParams();

            layoutParams.height = tintManager.getConfig().getStatusBarHeight();

            rootView.findViewById(R.id.statusBar).setLayoutParams(layoutParams);
        }

        toolbar.setTitle("分类");
        //左边
        CatListAdapter = mXRecyclerCatList.getXRecyclerViewAdapter();
        mXRecyclerCatList.setEnabled(false);
        CatListAdapter.bindHolder(GoodsCategoryEntitiy.class, HolderClassifyLeftXg.class);
        //右边
        RightListAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The grid parses its own responses, so it needs the full generic response type. The
        // anonymous subclass keeps that type available to Jackson at runtime.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>() {
        });
        mXRecyclerEntityView.setEnabled(false);
        // Three columns for the right pane; the left list keeps whatever layout manager its view
        // sets up.
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RightListAdapter.bindHolder(GoodsCategoryEntitiy.class, HolderClassifyRight.class);
        RightListAdapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        // The grid gets its parent_id parameter later in load, once the left list has returned at
        // least one category.
        mXRecyclerEntityView.setUrl(url);
        mXRecyclerCatList.onRefresh();
        loadLeft();
        return rootView;
    }

    private void initView(View rootView) {
        statusBar = rootView.findViewById(R.id.statusBar);
        btnEdit = rootView.findViewById(R.id.btn_edit);
        toolbar = rootView.findViewById(R.id.toolbar);
        mXRecyclerCatList = rootView.findViewById(R.id.mXRecycler_cat_list);
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
    }

    /**
     * Fills the left pane, then chooses a default only for a non-empty result. For example, if the
     * first entry has key_id "12", parent_id becomes "12" and load fills the grid with that
     * category's children. An empty or null list leaves parent_id and the grid unchanged.
     */
    private void loadLeft() {//left

        ParamsMap paramsMap = new ParamsMap();
        x.http().get(getActivity(), url, paramsMap, new XCallback.XCallbackEntity<XPage<GoodsCategoryEntitiy>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, XPage<GoodsCategoryEntitiy> data) {
                CatListAdapter.setData(data.getData());
                if (data.getData() != null && data.getData().size() > 0) {
                    parent_id = data.getData().get(0).getKey_id();
                    load();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>() {
                };
            }
        });
    }

    /**
     * Reloads the right grid for whatever parent_id currently holds. It is called after the left
     * list loads and from both event types in onEvent.
     */
    public void load() {
        CatListAdapter.notifyDataSetChanged();
        mXRecyclerEntityView.put("parent_id", parent_id);
        // Clearing the rows before the refresh keeps the previous category's children from showing
        // while the new request runs.
        mXRecyclerEntityView.getXRecyclerViewAdapter().setData(null);
        mXRecyclerEntityView.setRefreshing(true);
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Delivered on the main thread because both branches reach the views through load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        // FL reloads with the current parent_id. HOME_FL first replaces parent_id with its
        // message, which must be a String or the cast throws.
        if (eventEntity.getType() == EventEntity.FL) {
            load();
        }
        if (eventEntity.getType() == EventEntity.HOME_FL) {
            String sid = (String) eventEntity.getMsg();
            Log.e("========", "分类id  ==== ********** " + sid);
            parent_id = sid;
            this.load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate, or the bus keeps a reference to the destroyed
        // fragment and keeps calling onEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
