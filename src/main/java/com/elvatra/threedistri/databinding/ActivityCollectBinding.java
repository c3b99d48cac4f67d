/*
 * Binds the collect layout, exposing a text view, an entity recycler and a bottom LinearLayout as
 * typed fields found in one pass over the root. inflate creates the layout, bind accepts an
 * existing root once its tag matches, and the constructor maps, casts and invalidates.
 * executeBindings only clears the dirty flags, since no variables feed any view.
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
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_collect. Exposes tvAllCollect, mXRecyclerEntityView, llBottom; no
 * variables.
 */
public class ActivityCollectBinding extends ViewDataBinding {

    /**
     * Null; the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 3 in layout order, and the root takes slot 0, which gives the array
        // length of 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_allCollect, 1);
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
    }

    // views
    public final LinearLayout llBottom;
    public final XRecyclerEntityView mXRecyclerEntityView;
    private final LinearLayout mboundView0;
    public final TextView tvAllCollect;

    /**
     * All bits are set from the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below trusts the declared view type at its slot; a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[3];
        this.mXRecyclerEntityView = (XRecyclerEntityView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.tvAllCollect = (TextView) bindings[1];
        // Ties this binding to its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole layout dirty before requestRebind schedules executeBindings.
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
        // False for any id; the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the shared lock; no views are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCollectBinding>inflate(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated unattached and then tag-checked by bind.
        return bind(inflater.inflate(R.layout.activity_collect, null, false), bindingComponent);
    }

    public static ActivityCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or with a null tag, throws, and the message shows what tag
        // was found.
        if (!"layout/activity_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectBinding(bindingComponent, view);
    }
}
