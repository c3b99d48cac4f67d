/*
 * Turns RecyclerView scroll deltas into hide and show callbacks, with controlsVisible recording
 * which callback fired last so that each one fires only on a change of state.
 */
package com.elvatra.threedistri.commcon;

import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动时隐藏/显示顶部：向上滑过一段距离回调 onHide，向下滑过一段距离回调 onShow。
 * 回到列表顶部时总是显示。
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 触发隐藏或显示前要滑过的距离（px）
     */
    private static final int HIDE_THRESHOLD = 20;
    /**
     * 当前方向上累计滑过的距离，方向改变或状态切换后清零
     */
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 已回到顶部：显示
        if (!recyclerView.canScrollVertically(-1)) {
            if (!controlsVisible) {
                onShow();
                controlsVisible = true;
            }
            scrolledDistance = 0;
            return;
        }
        // The check runs before this call's dy is added, so with a dy of 8 per call the distance
        // reads 8, 16 and 24, and onHide fires on the fourth call, once 24 exceeds 20.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // 只累计会改变状态的方向：显示时向上滑，隐藏时向下滑
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        } else {
            // A pause (dy of 0) or a move the other way drops the partial distance, so the
            // threshold must be crossed in one unbroken run.
            scrolledDistance = 0;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
