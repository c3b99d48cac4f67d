/*
 * Holder for the adapter's empty-list row; it is bound to its own class by default and built by
 * reflection through this constructor, which hands XViewHolder the x_no_data_tips layout.
 */
package com.elvatra.framework.view.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.R;

/**
 * 无数据提示 Holder：绑定到 XNoDataTipsHolder.class 后，数据为空时显示
 */
public class XNoDataTipsHolder extends XViewHolder {

    public XNoDataTipsHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.x_no_data_tips, adapter);
    }
}
