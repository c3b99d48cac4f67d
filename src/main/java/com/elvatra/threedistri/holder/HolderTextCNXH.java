/*
 * Item view holder that inflates the holder_cnxh layout and binds no data of its own; the
 * constructor only passes the parent and adapter on.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

/**
 * 类注释 猜你喜欢
 */
public class HolderTextCNXH extends XViewHolder {

    public HolderTextCNXH(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_cnxh, adapter);
    }

}
