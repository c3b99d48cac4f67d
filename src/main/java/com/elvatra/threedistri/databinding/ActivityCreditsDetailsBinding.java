/*
 * Wraps the activity_credits_details layout, whose only bound view is its CoordinatorLayout root,
 * so mapBindings fills a one-slot array. Instances come from the static inflate overloads or from
 * bind, which first checks the root's marker tag. Nothing is bound from data: setVariable rejects
 * every id, onFieldChange reports no change, and executeBindings just clears the dirty flags that
 * invalidateAll sets under the instance lock.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityCreditsDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id that this class keeps.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CoordinatorLayout mboundView0;

    public ActivityCreditsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: only the root at index 0 is collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the layout marker tag so the same root cannot pass the tag check in bind a
        // second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since there are no variables; any nonzero value makes
                // hasPendingBindings return true.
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
        // With no layout variables every id is refused with false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set from field initialization until the constructor's invalidateAll replaces them
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCreditsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCreditsDetailsBinding>inflate(inflater, com.elvatra.threedistri.R.layout.activity_credits_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreditsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elvatra.threedistri.R.layout.activity_credits_details, null, false), bindingComponent);
    }
    public static ActivityCreditsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails the equals check and throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_credits_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditsDetailsBinding(bindingComponent, view);
    }
}
