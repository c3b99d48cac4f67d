package com.elvatra.framework.adapter.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;

/**
 * 吸顶分组头的数据来源，沿用 stickyheadersrecyclerview 库
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder>
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<VH> {
}
