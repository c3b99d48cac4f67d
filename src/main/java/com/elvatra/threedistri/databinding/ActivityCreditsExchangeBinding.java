/*
 * Gives typed access to seven views of the activity_credits_exchange layout, among them a
 * SwipeRefreshLayout and an XRecyclerEntityView, plus the private CoordinatorLayout root. The
 * constructor takes each view out of the array that mapBindings fills using the id-to-slot table
 * in the static block. Callers reach it through inflate, which inflates and then calls bind, or
 * directly through bind, which rejects a root without this layout's marker tag. No data is bound:
 * the only changing state is the dirty-flag long, set by invalidateAll and cleared by
 * executeBindings under the instance lock.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.R;

public class ActivityCreditsExchangeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 7 index the bindings array; slot 0 is the root, which needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.btn_kyjf, 4);
        sViewsWithIds.put(R.id.tv_kyjf, 5);
        sViewsWithIds.put(R.id.btn_dhjl, 6);
        sViewsWithIds.put(R.id.tv_dhjl, 7);
    }
    // views
    public final LinearLayout btnDhjl;
    public final LinearLayout btnKyjf;
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    public final XRecyclerEntityView mXRecyclerEntityView;
    private final CoordinatorLayout mboundView0;
    public final LinearLayout top;
    public final TextView tvDhjl;
    public final TextView tvKyjf;

    public ActivityCreditsExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnDhjl = (LinearLayout) bindings[6];
        this.btnKyjf = (LinearLayout) bindings[4];
        // The casts assume the layout uses exactly these view classes; a mismatch throws
        // ClassCastException here.
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.mXRecyclerEntityView = (XRecyclerEntityView) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the marker tag means a later bind on this root fails its tag check.
        this.mboundView0.setTag(null);
        this.top = (LinearLayout) bindings[3];
        this.tvDhjl = (TextView) bindings[7];
        this.tvKyjf = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a nonzero value is what hasPendingBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so false is always returned.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock so a concurrent invalidateAll is
        // not lost between read and clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at field initialization; invalidateAll in the constructor then sets it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCreditsExchangeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCreditsExchangeBinding>inflate(inflater, com.elvatra.threedistri.R.layout.activity_credits_exchange, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreditsExchangeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parent is null and attachToRoot false, so the inflated root is detached and then checked
        // by bind.
        return bind(inflater.inflate(com.elvatra.threedistri.R.layout.activity_credits_exchange, null, false), bindingComponent);
    }
    public static ActivityCreditsExchangeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null tag or the tag of any other layout before any view lookup.
        if (!"layout/activity_credits_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditsExchangeBinding(bindingComponent, view);
    }
}
