/*
 * Library decoration subclass whose constructor accepts only this package's adapter interface; all
 * behaviour is inherited.
 */
package com.elvatra.framework.adapter.expandRecyclerviewadapter;

/**
 * 吸顶分组头，沿用 stickyheadersrecyclerview 库
 */
public class StickyRecyclerHeadersDecoration extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration {

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
