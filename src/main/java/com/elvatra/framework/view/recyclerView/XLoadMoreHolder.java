/*
 * Holder for the adapter's load-more row; the adapter builds it by reflection through this
 * (ViewGroup, Adapter) constructor, which hands XViewHolder the x_load_more layout.
 */
package com.elvatra.framework.view.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.R;

/**
 * 加载更多 Holder：绑定到 XLoadMoreHolder.class 后，还有下一页时显示在列表底部
 */
public class XLoadMoreHolder extends XViewHolder {

    public XLoadMoreHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.x_load_more, adapter);
    }
}
