/*
 * Wraps an XRecyclerViewAdapter so each bound item slides up into place; the only change from the
 * base animation adapter is the start offset, which getAnimators reads from the RecyclerView
 * passed in at construction.
 */
package com.elvatra.threedistri.commcon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * 列表项从底部滑入的动画包装：RecyclerView 持有本类，数据和 Holder 仍在内部的 XRecyclerViewAdapter 上。
 * 滑入距离取列表自身的高度，所以每一项都从列表底边外滑进来。
 */
public class MySlideInBottomAnimationAdapter extends SlideInBottomAnimationAdapter {

    private final RecyclerView mRecyclerView;

    public MySlideInBottomAnimationAdapter(RecyclerView recyclerView, XRecyclerViewAdapter adapter) {
        super(adapter);
        this.mRecyclerView = recyclerView;
    }

    /**
     * Each animator moves translationY from distance to 0, so an item starts that many pixels
     * below its final position.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        // 列表还没量出高度时退回到列表项自身的高度
        float distance = mRecyclerView.getMeasuredHeight() > 0
                ? mRecyclerView.getMeasuredHeight() : view.getMeasuredHeight();
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", distance, 0)
        };
    }
}
