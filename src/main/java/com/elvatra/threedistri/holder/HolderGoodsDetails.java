/*
 * Inflates the holder_goods_details layout as a raw-typed XViewHolder row and adds no binding or
 * click handling of its own.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

public class HolderGoodsDetails extends XViewHolder {
	
	public HolderGoodsDetails(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.holder_goods_details, adapter);
	}

}
