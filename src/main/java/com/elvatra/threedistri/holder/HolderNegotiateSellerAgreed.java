/*
 * Recycler view holder that passes its parent, the holder_negotiate2 layout and the owning adapter
 * to the XViewHolder base, and adds no behaviour of its own.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

/**
 * 协商
 */

public class HolderNegotiateSellerAgreed extends XViewHolder {

    /**
     * Inflates holder_negotiate2 only; any bound item is ignored.
     */
    public HolderNegotiateSellerAgreed(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_negotiate2, adapter);
    }
}
