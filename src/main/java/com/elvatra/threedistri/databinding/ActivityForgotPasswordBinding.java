/*
 * Wraps the forgot-password layout's root LinearLayout in a binding that holds no variables and
 * pushes no data into views. The static inflate overloads either let DataBindingUtil inflate the
 * layout, or inflate it directly and hand the root to bind. bind checks the root's layout tag
 * before running the constructor. The constructor maps the view tree, tags the root with this
 * binding and marks it dirty, which queues one bind pass that only clears the flags.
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

import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_forgot_password. Only the root is tracked; no variables.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // No child view needs a field.
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root. With no id table and no includes, nothing else is
        // looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag string was only needed to find the view. It is cleared before setRootTag
        // so the root is marked by this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, because nothing here has its own dirty bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused and the caller learns nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll either lands
            // before the read or sets the flag again for a later pass. There are no views to
            // update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach returns the layout root, which bind then
        // validates.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), bindingComponent);
    }

    public static ActivityForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag a previous binding already replaced or
        // cleared, fails this check and throws with the tag it found.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
