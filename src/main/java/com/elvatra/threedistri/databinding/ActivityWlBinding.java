/*
 * Wraps a view tree inflated from activity_wl in a ViewDataBinding that exposes three TextViews
 * and a ListView as final fields. The constructor resolves those views in one mapBindings walk,
 * using a static table from view id to slot, and then requests a first binding pass. With no
 * variables or observed fields, each pass just clears the dirty flag. That flag is the only
 * mutable state, and it is guarded by the instance lock.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_wl. Exposes wlZt, cyKd, ydBh, wlList; no variables.
 */
public class ActivityWlBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: wl_zt 1, cy_kd 2, yd_bh 3 and wl_list 4, with the root LinearLayout in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wl_zt, 1);
        sViewsWithIds.put(R.id.cy_kd, 2);
        sViewsWithIds.put(R.id.yd_bh, 3);
        sViewsWithIds.put(R.id.wl_list, 4);
    }

    // views
    public final TextView cyKd;
    private final LinearLayout mboundView0;
    public final ListView wlList;
    public final TextView wlZt;
    public final TextView ydBh;

    /**
     * Starts fully set so hasPendingBindings is true from construction on, until a pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus four children; it must exceed the highest slot in the
        // table, which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, not by position in the layout, so cyKd reads slot 2 even
        // though it is assigned first.
        this.cyKd = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the top view; clearing its tag removes the layout marker that bind needs, so
        // this view cannot be bound twice.
        this.mboundView0.setTag(null);
        this.wlList = (ListView) bindings[4];
        this.wlZt = (TextView) bindings[1];
        this.ydBh = (TextView) bindings[3];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock makes this write visible to hasPendingBindings and executeBindings on any
            // thread, and the rebind is requested only after it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After this swap hasPendingBindings returns false until invalidateAll is called
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWlBinding>inflate(inflater, R.layout.activity_wl, root, attachToRoot, bindingComponent);
    }

    public static ActivityWlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result through bind, so the root's
        // parent-dependent layout attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_wl, null, false), bindingComponent);
    }

    public static ActivityWlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWlBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's marker, including a null tag, by throwing a
        // RuntimeException that shows the tag.
        if (!"layout/activity_wl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWlBinding(bindingComponent, view);
    }
}
