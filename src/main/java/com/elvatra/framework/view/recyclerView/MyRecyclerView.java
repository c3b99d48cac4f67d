package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * 框架列表控件：可嵌套在可滚动的父布局中
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * 为 true 时列表自己处理滑动，只有滑到顶部再往下拉时才交给父布局
     */
    private boolean mIstp;
    private float mDownY;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置是否按顶部状态处理父布局的拦截
     */
    public void setIstp(boolean istp) {
        mIstp = istp;
    }

    /**
     * Runs before the touch listener, so a listener set by the caller still has the last word on
     * requestDisallowInterceptTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIstp) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    disallowParentIntercept(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the top and pulling down: the list cannot scroll that way, so the parent
                    // may take the gesture.
                    if (ev.getY() - mDownY > 0 && !canScrollVertically(-1)) {
                        disallowParentIntercept(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the parents are told, so the list itself can still intercept drags that start on a
     * clickable row.
     */
    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
