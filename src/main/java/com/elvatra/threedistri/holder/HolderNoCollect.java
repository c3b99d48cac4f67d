/*
 * Row holder that only inflates holder_nocollect for the adapter; it has no fields, listeners or
 * bind logic of its own.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

/**
 * 无收藏数据
 */
public class HolderNoCollect extends XViewHolder {


    public HolderNoCollect(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_nocollect, adapter);
    }


}
