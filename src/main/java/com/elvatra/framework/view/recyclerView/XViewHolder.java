/*
 * Generic RecyclerView holder that keeps the last bound item, the owning adapter and a context,
 * and sends clicks on its item view to an overridable onClick. Through the stored adapter a holder
 * can ask for a full refresh or, when the adapter is an XRecyclerViewAdapter, remove its own row.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 公共 ViewHolder
 */
public class XViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Context mContext;
    protected RecyclerView.Adapter adapter;
    protected T itemData;

    /**
     * parent 直接作为 itemView，不保存适配器和上下文，也不设置点击事件
     *
     * @param parent
     * @param adapter
     */
    public XViewHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent);
    }

    public XViewHolder(ViewGroup parent, @LayoutRes int resource, RecyclerView.Adapter adapter) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
        this.adapter = adapter;
        mContext = parent.getContext();
        // onClick below is empty, so subclasses override it to react.
        itemView.setOnClickListener(this);
    }

    public XViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        mContext = itemView.getContext();
        itemView.setOnClickListener(this);
    }

    /**
     * Subclasses should call super so itemData holds the current item.
     */
    public void onBindViewHolder(T item) {
        itemData = item;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes from the data list first, then notifies the same position, so list and animation
     * agree.
     */
    protected void remove() {
        ((XRecyclerViewAdapter) adapter).getData().remove(getAdapterPosition());
        adapter.notifyItemRemoved(getAdapterPosition());
    }

    @Override
    public void onClick(View v) {

    }
}
