/*
 * Wraps a view tree inflated from activity_set_pay_pwd and gives callers typed access to its root
 * LinearLayout and its PasswordInputView. An instance comes from one of the static inflate or bind
 * methods. The constructor walks the tree once through mapBindings, stores the views it finds, and
 * requests a first rebind. No variables or observed fields exist, so the only state is the dirty
 * flag, which invalidateAll sets and executeBindings clears without touching any view.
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
import com.elvatra.threedistri.view.PasswordInputView;

/**
 * Binding for R.layout.activity_set_pay_pwd. Exposes passwordInputView; no variables.
 */
public class ActivitySetPayPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view id in slot 1 of the array mapBindings returns; slot 0 is always the root,
        // so the constructor's count of 2 covers both.
        sViewsWithIds.put(R.id.passwordInputView, 1);
    }

    // views
    private final LinearLayout mboundView0;
    public final PasswordInputView passwordInputView;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1 before
     * the instance is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetPayPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count sizes the array: index 0 receives the root and index 1 the PasswordInputView,
        // so it must stay above the largest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once it has been checked, so a later bind on this same view
        // finds null and throws.
        this.mboundView0.setTag(null);
        this.passwordInputView = (PasswordInputView) bindings[1];
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables whose changes would need separate
            // bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction or invalidateAll until executeBindings resets the
                // flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses any variable id with false, since this binding holds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock invalidateAll also takes; nothing is
            // written to the views, so a pass only clears pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetPayPwdBinding>inflate(inflater, R.layout.activity_set_pay_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetPayPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the root through bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_set_pay_pwd, null, false), bindingComponent);
    }

    public static ActivitySetPayPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetPayPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares from the literal, so a view with a null tag fails the check instead of causing
        // a NullPointerException.
        if (!"layout/activity_set_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPayPwdBinding(bindingComponent, view);
    }
}
