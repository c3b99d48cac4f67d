/*
 * Holds typed references to the six marked views of the activity_offered layout: a recycler view
 * from the framework package and a bottom bar with two labelled sections. Construction maps all
 * views in one pass from the static id table, casts them into fields and then marks the binding
 * dirty. The inflate overloads lead either to DataBindingUtil.inflate or to bind, whose tag check
 * guards the constructor. With no variables or observed fields, executeBindings does no more than
 * clear the dirty flag.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elvatra.threedistri.R;

public class ActivityOfferedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 go to the child ids. Slot 0 is left for the root CoordinatorLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 1);
        sViewsWithIds.put(R.id.bottomlayout, 2);
        sViewsWithIds.put(R.id.geng_duo_layout, 3);
        sViewsWithIds.put(R.id.geng_duo, 4);
        sViewsWithIds.put(R.id.kai_tuan_layout, 5);
        sViewsWithIds.put(R.id.kai_tuan, 6);
    }

    /**
     * All bits set at creation, later narrowed to 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout bottomlayout;
    public final android.widget.TextView gengDuo;
    public final android.widget.LinearLayout gengDuoLayout;
    public final android.widget.TextView kaiTuan;
    public final android.widget.LinearLayout kaiTuanLayout;
    public final com.elvatra.framework.view.recyclerView.XRecyclerEntityView mXRecyclerEntityView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityOfferedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the six ids in sViewsWithIds plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomlayout = (android.widget.LinearLayout) bindings[2];
        this.gengDuo = (android.widget.TextView) bindings[4];
        this.gengDuoLayout = (android.widget.LinearLayout) bindings[3];
        this.kaiTuan = (android.widget.TextView) bindings[6];
        this.kaiTuanLayout = (android.widget.LinearLayout) bindings[5];
        this.mXRecyclerEntityView = (com.elvatra.framework.view.recyclerView.XRecyclerEntityView) bindings[1];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the layout marker from the root so the same view cannot pass bind() again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass; hasPendingBindings reports true until it has run.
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
        // Returning false tells the caller that no variable with this id exists here.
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
            dirtyFlags = mDirtyFlags;
            // Only the flag reset happens, so after this hasPendingBindings turns false and the
            // views keep whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }

    public static ActivityOfferedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfferedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOfferedBinding>inflate(inflater, R.layout.activity_offered, root, attachToRoot, bindingComponent);
    }

    public static ActivityOfferedBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfferedBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The null parent means the root's layout params from XML go unused, and bind() then
        // validates the marker.
        return bind(inflater.inflate(R.layout.activity_offered, null, false), bindingComponent);
    }

    public static ActivityOfferedBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOfferedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker ends in _0 for the root slot. A view inflated from another layout, or bound
        // once already, throws here.
        if (!"layout/activity_offered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfferedBinding(bindingComponent, view);
    }
}
