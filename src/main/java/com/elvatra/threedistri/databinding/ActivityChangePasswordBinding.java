/*
 * Gives typed access to the three text fields of the change-password layout, found once when the
 * binding is built. Callers get an instance from inflate, which inflates the layout, or from bind,
 * which accepts an existing root after checking its tag. The constructor maps the tree, casts the
 * views and requests a rebind. That rebind does no more than clear the dirty flags, because the
 * layout has no variables.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_change_password. Exposes etPassword, etNewPassword, etNewPassword2;
 * no variables.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 go to the three identified fields, and slot 0 goes to the root, which is
        // why the bindings array below has length 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.et_newPassword, 2);
        sViewsWithIds.put(R.id.et_newPassword2, 3);
    }

    // views
    public final EditText etNewPassword;
    public final EditText etNewPassword2;
    public final EditText etPassword;
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot's cast relies on the layout declaring an EditText or LinearLayout there; a
        // different view type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etNewPassword = (EditText) bindings[2];
        this.etNewPassword2 = (EditText) bindings[3];
        this.etPassword = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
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
        // True from construction until executeBindings has cleared the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. Nothing else follows, because no view depends on
        // an expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation is routed through bind, so the tag check below runs.
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }

    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a null tag. The exception
        // text carries the tag that was found.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
