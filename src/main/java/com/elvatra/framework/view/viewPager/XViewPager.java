/*
 * ViewPager with two switches, both true by default: mPagingEnabled controls whether it takes
 * swipes away from child views, and mScrollble controls whether touches reaching the pager turn
 * pages.
 */
package com.elvatra.framework.view.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势翻页的 ViewPager
 */
public class XViewPager extends ViewPager {
    private boolean mScrollble = true;
    private boolean mPagingEnabled = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false：手指在 ViewPager 上滑动不翻页
     */
    public void setScrollble(boolean scrollble) {
        mScrollble = scrollble;
    }

    /**
     * false：不从子 View 手里拦截横向滑动，子 View 自己处理
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so when paging is off the superclass never sees the event and child
        // views keep the gesture.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when scrolling is off leaves the event unconsumed, so it goes back to
        // the parent.
        return mScrollble && super.onTouchEvent(ev);
    }
}
