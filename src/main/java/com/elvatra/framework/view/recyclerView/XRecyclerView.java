/*
 * SwipeRefreshLayout that creates its own MyRecyclerView with a vertical LinearLayoutManager and
 * an XRecyclerViewAdapter, adds the list as its child, and acts as its own refresh listener. The
 * base onRefresh only hides the spinner; subclasses such as XRecyclerEntityView override it to
 * load data.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 下拉刷新列表：内含一个 MyRecyclerView 和它的 XRecyclerViewAdapter
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in the constructor, so subclass constructors can use it once super has returned.
     */
    protected MyRecyclerView mRecyclerView;
    /**
     * Kept here because callers may put a wrapper adapter on the RecyclerView.
     */
    protected XRecyclerViewAdapter mXRecyclerViewAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new MyRecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mXRecyclerViewAdapter = new XRecyclerViewAdapter();
        mRecyclerView.setAdapter(mXRecyclerViewAdapter);
        addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering itself sends pull-to-refresh gestures to the overridable onRefresh.
        setOnRefreshListener(this);
    }

    /**
     * 内部列表，实际类型为 MyRecyclerView
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 内部列表的适配器（即使列表换成了包装适配器也返回它）
     */
    public XRecyclerViewAdapter getXRecyclerViewAdapter() {
        return mXRecyclerViewAdapter;
    }

    /**
     * 没有数据来源，只结束刷新状态
     */
    @Override
    public void onRefresh() {
        setRefreshing(false);
    }
}
