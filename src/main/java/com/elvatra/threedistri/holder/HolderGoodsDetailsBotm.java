/*
 * Inflates the holder_goods_detailsbot layout as a raw-typed XViewHolder row and binds no entity
 * data of its own.
 */
package com.elvatra.threedistri.holder;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.view.viewPager.XViewPager;
import com.elvatra.threedistri.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：  商品详情底部
 */
public class HolderGoodsDetailsBotm extends XViewHolder {
    protected XViewPager mXViewPager;
    /**
     * Final, so each holder keeps one fragment list for its whole lifetime.
     */
    private final List<Fragment> xFragment = new ArrayList<>();
    public HolderGoodsDetailsBotm(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_goods_detailsbot, adapter);
        initView(itemView);
    }

    private void initView(View rootView) {
    }

    /**
     * A non-static inner class, so every instance needs an enclosing holder instance.
     */
    public class GoodsDetailsEntity {
    }
    
    
}
