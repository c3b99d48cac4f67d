/*
 * Row holder that only inflates holder_negotiate for the adapter; it has no fields, listeners or
 * bind logic of its own.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

/**
 * 协商
 */
public class HolderNegotiate extends XViewHolder {

    public HolderNegotiate(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_negotiate, adapter);
    }

}
