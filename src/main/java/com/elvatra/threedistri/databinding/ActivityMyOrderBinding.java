/*
 * Inflates the activity_my_order layout, or wraps one already inflated, and exposes its TabLayout
 * and ViewPager, both found by view id, next to the private root LinearLayout. The static inflate
 * overloads lead either to DataBindingUtil or to bind, which checks the root tag before
 * construction. The constructor maps the tree into three slots, clears the root tag and schedules
 * a rebind. The dirty flags are shared under the instance lock, and executeBindings only clears
 * them.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_my_order. Exposes mTabLayout, mViewPager; no variables.
 */
public class ActivityMyOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 and 2 of the array that mapBindings fills; the root keeps slot 0.
        sViewsWithIds.put(R.id.mTabLayout, 1);
        sViewsWithIds.put(R.id.mViewPager, 2);
    }

    // views
    public final TabLayout mTabLayout;
    public final ViewPager mViewPager;
    private final LinearLayout mboundView0;

    /**
     * Any non-zero value is pending work; the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root plus two id-mapped views, so the count must exceed the highest
        // index, 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mTabLayout = (TabLayout) bindings[1];
        // The casts follow the indices in sViewsWithIds; moving an id to another slot means
        // changing the matching cast.
        this.mViewPager = (ViewPager) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Without the layout tag, a second bind on this root throws instead of creating a
        // duplicate.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset in one locked step so each dirty mark is consumed once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The detached view still carries its layout tag, so the bind check that follows passes.
        return bind(inflater.inflate(R.layout.activity_my_order, null, false), bindingComponent);
    }

    public static ActivityMyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or a null one, throws a RuntimeException quoting the value.
        if (!"layout/activity_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderBinding(bindingComponent, view);
    }
}
