/*
 * Inflates the fixed holder_search_nodata layout as a row that binds no data and adds no views or
 * click handling of its own.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

public class HolderSearchNoData extends XViewHolder {
    public HolderSearchNoData(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_search_nodata,adapter);
    }
}
