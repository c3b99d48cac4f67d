/*
 * Binds the view tree of activity_sign_in and exposes its root LinearLayout plus one Button and
 * four TextViews as typed fields. The static inflate or bind methods create an instance. The
 * constructor collects all six views in one mapBindings walk, using the id-to-slot table built in
 * the static block, and then requests a first rebind. There are no variables or observed fields,
 * so executeBindings only clears the dirty flag. Callers set text and listeners on the exposed
 * views themselves.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_sign_in. Exposes tvJf, btnSing, tvYqd, tvQdts, guizhe; no
 * variables.
 */
public class ActivitySignInBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 1 to 5, with 0 kept for the root; the constructor
        // reads the same slots back, so btn_sing at 2 becomes bindings[2].
        sViewsWithIds.put(R.id.tv_jf, 1);
        sViewsWithIds.put(R.id.btn_sing, 2);
        sViewsWithIds.put(R.id.tv_yqd, 3);
        sViewsWithIds.put(R.id.tv_qdts, 4);
        sViewsWithIds.put(R.id.guizhe, 5);
    }

    // views
    public final Button btnSing;
    public final TextView guizhe;
    private final LinearLayout mboundView0;
    public final TextView tvJf;
    public final TextView tvQdts;
    public final TextView tvYqd;

    /**
     * Every bit is set initially; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 6 covers slot 0 for the root and slots 1 to 5 from sViewsWithIds; adding a
        // view means raising both the count and the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The cast must match the widget in the layout; tv_jf at slot 1 is read as a TextView, and
        // a mismatch would throw ClassCastException here.
        this.btnSing = (Button) bindings[2];
        this.guizhe = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after the check, so this view can no longer pass bind.
        this.mboundView0.setTag(null);
        this.tvJf = (TextView) bindings[1];
        this.tvQdts = (TextView) bindings[4];
        this.tvYqd = (TextView) bindings[3];
        setRootTag(root);
        // Queues the first rebind only after all six fields are assigned.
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
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock; none of the five child views is written,
            // so a pass only clears pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates through bind, unlike the root-taking
        // overload, which goes through DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_sign_in, null, false), bindingComponent);
    }

    public static ActivitySignInBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag; a null tag also fails, because
        // equals is called on the literal.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
