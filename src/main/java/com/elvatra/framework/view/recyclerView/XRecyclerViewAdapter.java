/*
 * RecyclerView adapter that shows the header, data and foot lists as one sequence and picks each
 * row's holder from the class of its item. bindHolder fills mHolders and mViewTypes.
 * getItemViewType resolves the row's bound class through getKey and findBoundClass and returns the
 * index of that class's holder. onCreateViewHolder turns the index back into a holder class and
 * builds it by reflection. An optional trailing row, chosen by extraRow from mShowNoData, mHasMore
 * and the bindings, is bound with a null item. Under a GridLayoutManager, a span lookup driven by
 * mSpans is installed on attach.
 */
package com.elvatra.framework.view.recyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共适配器：按数据的类型选择 Holder
 * <p>
 * Rows in order: header items, data items, foot items, then at most one extra row, either the
 * no-data row or the load-more row.
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values returned by extraRow; ROW_NONE means no row follows the foot items.
     */
    private static final int ROW_NONE = 0;
    private static final int ROW_NO_DATA = 1;
    private static final int ROW_LOAD_MORE = 2;

    /**
     * 数据类型 -> Holder 类型
     */
    private final Map<Class<?>, Class<? extends XViewHolder>> mHolders = new HashMap<>();
    /**
     * 数据类型 -> 网格中所占列数，只有显式设置的才在这里
     */
    private final Map<Class<?>, Integer> mSpans = new HashMap<>();
    /**
     * The view type of a row is the index of its holder class here.
     */
    private final List<Class<? extends XViewHolder>> mViewTypes = new ArrayList<>();

    /**
     * null is replaced by an empty list in every setter, so the size arithmetic never sees null.
     */
    private List mHeader = new ArrayList();
    private List mData = new ArrayList();
    private List mFoot = new ArrayList();
    /**
     * Off until set, so an empty list shows nothing rather than the no-data row.
     */
    private boolean mShowNoData;
    private boolean mHasMore;

    {
        // The framework's own no-data row; a screen may bind its own instead.
        bindHolder(XNoDataTipsHolder.class, XNoDataTipsHolder.class);
    }

    /**
     * 绑定数据类型和 Holder，网格中占 1 列
     */
    public void bindHolder(Class<?> dataClass, Class<? extends XViewHolder> holderClass) {
        // Removing the span makes a rebind without a span fall back to one column.
        putHolder(dataClass, holderClass);
        mSpans.remove(dataClass);
    }

    /**
     * 绑定数据类型和 Holder，并设置在 GridLayoutManager 中所占的列数
     */
    public void bindHolder(Class<?> dataClass, Class<? extends XViewHolder> holderClass, int spanSize) {
        putHolder(dataClass, holderClass);
        mSpans.put(dataClass, spanSize);
    }

    private void putHolder(Class<?> dataClass, Class<? extends XViewHolder> holderClass) {
        mHolders.put(dataClass, holderClass);
        // Holder classes are only appended and never removed, so view-type indices stay stable;
        // several data classes bound to one holder share one view type.
        if (!mViewTypes.contains(holderClass)) {
            mViewTypes.add(holderClass);
        }
    }

    /**
     * 设置头部数据：保存的是传入的列表本身，修改后调用 notifyItemChanged 即可
     */
    public void setHeader(List header) {
        mHeader = header == null ? new ArrayList() : header;
        notifyDataSetChanged();
    }

    /**
     * 设置数据：内容复制到适配器自己的列表中，null 表示清空
     */
    public void setData(List data) {
        // Replaced with a new list instead of being cleared, so a list obtained earlier from
        // getData is left untouched.
        mData = new ArrayList();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    void addData(List data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 数据部分（不含头部和底部），可以直接修改
     */
    public List getData() {
        return mData;
    }

    /**
     * 设置底部数据：保存的是传入的列表本身
     */
    public void setFoot(List foot) {
        mFoot = foot == null ? new ArrayList() : foot;
        notifyDataSetChanged();
    }

    /**
     * 数据为空时是否显示无数据行（需绑定 XNoDataTipsHolder.class）
     */
    public void setShowNOData(boolean showNoData) {
        // Notifies only on a real change, so repeated calls from onFinished do not redraw the
        // list.
        if (mShowNoData != showNoData) {
            mShowNoData = showNoData;
            notifyDataSetChanged();
        }
    }

    /**
     * 是否还有下一页，有时显示加载更多行（需绑定 XLoadMoreHolder.class）
     */
    void setHasMore(boolean hasMore) {
        if (mHasMore != hasMore) {
            mHasMore = hasMore;
            notifyDataSetChanged();
        }
    }

    private int extraRow() {
        // When the data part is empty, the no-data row takes precedence over load-more. Each row
        // needs its key bound; XLoadMoreHolder.class is not bound by default, so no load-more row
        // appears until it is.
        if (mShowNoData && mData.isEmpty() && mHolders.containsKey(XNoDataTipsHolder.class)) {
            return ROW_NO_DATA;
        }
        if (mHasMore && mHolders.containsKey(XLoadMoreHolder.class)) {
            return ROW_LOAD_MORE;
        }
        return ROW_NONE;
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, no data, no foot, and a bound no-data row that is switched on gives 2
        // rows.
        return mHeader.size() + mData.size() + mFoot.size() + (extraRow() == ROW_NONE ? 0 : 1);
    }

    /**
     * The item shown at a position; null for the extra row.
     */
    private Object getItem(int position) {
        if (position < mHeader.size()) {
            return mHeader.get(position);
        }
        // Positions are rebased one section at a time. With 2 headers and 5 data items, position 4
        // becomes mData.get(2).
        position -= mHeader.size();
        if (position < mData.size()) {
            return mData.get(position);
        }
        position -= mData.size();
        if (position < mFoot.size()) {
            return mFoot.get(position);
        }
        return null;
    }

    private boolean isExtraRow(int position) {
        return position >= mHeader.size() + mData.size() + mFoot.size();
    }

    /**
     * The bound key for a row: the extra row's marker class, or the item's class or nearest bound
     * supertype.
     */
    private Class<?> getKey(int position) {
        // The extra row's key is a marker class, looked up in mHolders like any item class.
        if (isExtraRow(position)) {
            return extraRow() == ROW_NO_DATA ? XNoDataTipsHolder.class : XLoadMoreHolder.class;
        }
        Object item = getItem(position);
        // A null entry in the header, data or foot list cannot be matched to a holder, so it fails
        // here.
        if (item == null) {
            throw new IllegalStateException("XRecyclerViewAdapter: null item at position " + position);
        }
        Class<?> key = findBoundClass(item.getClass());
        if (key == null) {
            throw new IllegalStateException("XRecyclerViewAdapter: no holder bound for "
                    + item.getClass().getName());
        }
        return key;
    }

    private Class<?> findBoundClass(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (mHolders.containsKey(c)) {
                return c;
            }
            for (Class<?> i : c.getInterfaces()) {
                Class<?> found = findBoundClass(i);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Index of the bound holder class in mViewTypes, which onCreateViewHolder reverses.
        return mViewTypes.indexOf(mHolders.get(getKey(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends XViewHolder> holderClass = mViewTypes.get(viewType);
        try {
            // Every holder class needs a public (ViewGroup, RecyclerView.Adapter) constructor,
            // because getConstructor finds public constructors only.
            return holderClass.getConstructor(ViewGroup.class, RecyclerView.Adapter.class)
                    .newInstance(parent, this);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName()
                    + " needs a public (ViewGroup, RecyclerView.Adapter) constructor", e);
        }
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds; the extra row is bound with a
     * null item.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XViewHolder) holder).onBindViewHolder(getItem(position));
    }

    /**
     * Callers invoke this by hand after setLayoutManager when the RecyclerView holds a wrapper
     * adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the lookup; other layout managers
        // keep their own span handling.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // spanCount is read on every call, so a later setSpanCount is picked up.
                    return XRecyclerViewAdapter.this.getSpanSize(position, gridLayoutManager.getSpanCount());
                }
            });
        }
    }

    /**
     * Items default to one column. The extra row spans the full width unless its key was bound
     * with a span.
     */
    private int getSpanSize(int position, int spanCount) {
        // Out-of-range positions get one column instead of reaching getKey.
        if (position < 0 || position >= getItemCount()) {
            return 1;
        }
        Class<?> key = getKey(position);
        Integer span = mSpans.get(key);
        int size;
        if (span != null) {
            size = span;
        } else if (isExtraRow(position)) {
            size = spanCount;
        } else {
            size = 1;
        }
        // Clamped to 1..spanCount: a span bound as 4 in a 3-column grid gives 3, and a span of 0
        // gives 1.
        return Math.max(1, Math.min(size, spanCount));
    }
}
