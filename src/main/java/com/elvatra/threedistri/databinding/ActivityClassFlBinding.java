/*
 * Exposes the single recycler view of the class_fl layout as a typed field on a binding built once
 * per inflated root. Views come either from the inflate overloads or from bind, and bind checks
 * the root tag before constructing. The constructor maps the tree into a two-slot array and marks
 * everything dirty. Later rebinds only clear the flags, because no expressions or variables exist.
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

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_class_fl. Exposes mXRecyclerEntityView; no variables.
 */
public class ActivityClassFlBinding extends ViewDataBinding {

    /**
     * Null, since the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only mXRecyclerEntityView has an id entry, at slot 1; slot 0 is the root, so two slots
        // are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 1);
    }

    // views
    public final XRecyclerEntityView mXRecyclerEntityView;
    private final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityClassFlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the view with this id is not an XRecyclerEntityView.
        this.mXRecyclerEntityView = (XRecyclerEntityView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; there is nothing to write to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityClassFlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassFlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClassFlBinding>inflate(inflater, R.layout.activity_class_fl, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassFlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassFlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation is followed by bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_class_fl, null, false), bindingComponent);
    }

    public static ActivityClassFlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassFlBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root without this layout's tag, including a null tag, and shows the tag
        // that was found.
        if (!"layout/activity_class_fl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassFlBinding(bindingComponent, view);
    }
}
