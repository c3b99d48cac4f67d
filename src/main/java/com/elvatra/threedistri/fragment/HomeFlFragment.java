/*
 * Shows a two-column grid of HalfPriceEntity items for one category id. The items are loaded by
 * GET from getgoodslist with cat_id set to that id, order_type "0" and type "1". The id arrives
 * through the constructor and is kept only in a field. All list setup happens in initView while
 * the view is created, and every onResume refreshes the list.
 */
package com.elvatra.threedistri.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.holder.home.HolderHalfPrice;
import com.elvatra.threedistri.model.home.HalfPriceEntity;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * The lint check on fragment constructors is silenced because this fragment has a constructor that
 * takes an argument.
 */
@SuppressLint("ValidFragment")
public class HomeFlFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private View rootView;
    /**
     * Set only by the one-argument constructor; with the no-argument one it stays null and is put
     * as cat_id as it is.
     */
    private String id;
    private XRecyclerViewAdapter adapter;
    private MySlideInBottomAnimationAdapter slideInBottomAnimationAdapter;
    /** For the system, which re-creates a restored fragment through this constructor. */
    public HomeFlFragment() {
    }

    public  HomeFlFragment (String  id){
        this.id=id;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home_fl, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        adapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<HalfPriceEntity>>>() {
        });
        adapter.bindHolder(HalfPriceEntity.class, HolderHalfPrice.class);
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(),2));
        // The animation adapter wraps the list's own adapter and becomes the RecyclerView's
        // adapter. The holder binding above still goes to the inner adapter.
        slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(mXRecyclerEntityView.getRecyclerView(),adapter);
        mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
        adapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        mXRecyclerEntityView.setMethod("GET");
        mXRecyclerEntityView.setUrl("index.php/app/yygoods/getgoodslist.html");

        // All three parameters are fixed when the view is built; the request itself runs later, in
        // onResume.
        mXRecyclerEntityView.put("cat_id",id);
        mXRecyclerEntityView.put("order_type","0");
        mXRecyclerEntityView.put("type","1");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page reloads the grid with the same fixed
        // parameters.
        mXRecyclerEntityView.autoRefresh();
    }
}
