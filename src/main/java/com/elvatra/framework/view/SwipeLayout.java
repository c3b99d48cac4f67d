/*
 * Lays out a content view with a menu just past its right edge, and reveals the menu by scrolling
 * the whole layout horizontally between 0 and the menu width. Touch handling intercepts only once
 * a move is mostly horizontal, then follows the finger. On release it animates through
 * SimulateScroll using the shared Scroller, which computeScroll steps frame by frame. A static
 * weak set of registered layouts lets an item that opens close the others. At least one child is
 * required, since measure and layout read child 0 directly.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 左滑显示菜单的条目：第一个子 View 是内容，第二个子 View 是藏在右边的菜单。
 * 注册过的条目同时只打开一个
 */
public class SwipeLayout extends ViewGroup {
    /** SimulateScroll 参数：关闭 */
    private static final int CLOSE = 1;
    /** SimulateScroll 参数：打开 */
    private static final int OPEN = 2;
    private static final int DURATION = 250;

    /**
     * Weak keys, so registration does not keep a layout alive; only layouts added through
     * addSwipeView take part in closing.
     */
    private static final Set<SwipeLayout> sSwipeViews =
            Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    private Scroller mScroller;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Last x used for drag deltas; it moves to each MOVE's x, so every step scrolls by the change
     * since the previous event.
     */
    private float mLastX;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 登记条目，打开它时关闭其他已登记的条目
     */
    public static void addSwipeView(SwipeLayout swipeLayout) {
        sSwipeViews.add(swipeLayout);
    }

    public static void removeSwipeView(SwipeLayout swipeLayout) {
        sSwipeViews.remove(swipeLayout);
    }

    /**
     * 滑到关闭（1）或打开（2）的位置
     */
    public void SimulateScroll(int type) {
        // Any type other than 1 targets the menu width, but only 2 also closes the others; if the
        // layout is already at the target, nothing animates.
        int target = type == CLOSE ? 0 : getMenuWidth();
        if (type == OPEN) {
            closeOthers();
        }
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        int dx = target - getScrollX();
        if (dx != 0) {
            mScroller.startScroll(getScrollX(), 0, dx, 0, DURATION);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void closeOthers() {
        for (SwipeLayout swipeLayout : sSwipeViews) {
            // Closed layouts are skipped; closing goes through SimulateScroll(CLOSE), which never
            // re-enters closeOthers.
            if (swipeLayout != this && swipeLayout.getScrollX() != 0) {
                swipeLayout.SimulateScroll(CLOSE);
            }
        }
    }

    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        if (getChildCount() > 1) {
            // 菜单和内容一样高，宽度按自己的布局参数
            View menu = getChildAt(1);
            // An UNSPECIFIED parent spec lets a wrap_content menu take its natural width, while an
            // exact pixel width is kept as given.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu starts where the content ends, outside the visible area when the content
            // fills it, and scrollX brings it into view.
            int menuLeft = left + content.getMeasuredWidth();
            menu.layout(menuLeft, top, menuLeft + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                break;
        }
        // True only after a horizontal drag starts; later events then go to onTouchEvent and the
        // child receives a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfHorizontal(ev);
                }
                if (mDragging) {
                    // A finger moving left raises scrollX: last x 300, new x 280, scrollX 50 and
                    // menu width 200 give 70, clamped to 0..200.
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With menu width 200, a release at scrollX 101 opens and one at 100 closes, since
                // the test is strictly greater than 100.
                if (mDragging) {
                    mDragging = false;
                    // 松手时露出一半以上就打开，否则收回
                    SimulateScroll(getScrollX() > getMenuWidth() / 2 ? OPEN : CLOSE);
                }
                break;
        }
        // Always consumes, so the layout keeps getting moves even when no child took the down
        // event.
        return true;
    }

    /**
     * 横向移动超过 touchSlop 且大于纵向移动时开始拖动，不让列表再拦截
     */
    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dx > mTouchSlop && dx > dy) {
            mDragging = true;
            // Restarting from the current x skips the slop distance instead of jumping by it.
            mLastX = ev.getX();
            mScroller.forceFinished(true);
            // Stops the parent list from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            closeOthers();
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame moves to the Scroller's position and schedules another
        // until the animation finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
