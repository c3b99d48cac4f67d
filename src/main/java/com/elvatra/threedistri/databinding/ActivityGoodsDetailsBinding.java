/*
 * Wraps the view tree of the activity_goods_details layout so callers reach its eight marked child
 * views through typed public fields. The static id table drives the constructor's one mapBindings
 * pass, which returns every view in a single array that the constructor then casts into fields.
 * Each inflate overload ends in either DataBindingUtil.inflate or bind, and bind rejects a view
 * whose root tag is not this layout's marker. No variables are bound, so the dirty-flag methods
 * only track whether a rebind is still pending.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elvatra.threedistri.R;

public class ActivityGoodsDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots start at 1 because
     * slot 0 holds the root CoordinatorLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.bottomlayout, 3);
        sViewsWithIds.put(R.id.btn_kehu, 4);
        sViewsWithIds.put(R.id.btn_shouchang, 5);
        sViewsWithIds.put(R.id.tv_shouchang, 6);
        sViewsWithIds.put(R.id.btn_add_gouwuche, 7);
        sViewsWithIds.put(R.id.btn_lijigoumai, 8);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout bottomlayout;
    public final android.widget.TextView btnAddGouwuche;
    public final android.widget.FrameLayout btnKehu;
    public final android.widget.TextView btnLijigoumai;
    public final android.widget.FrameLayout btnShouchang;
    public final android.widget.ImageView ivTop;
    public final android.support.v7.widget.RecyclerView mXRecyclerEntityView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView tvShouchang;

    public ActivityGoodsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the eight ids in slots 1 to 8 plus the root at slot 0. Adding an id to
        // sViewsWithIds means raising this count as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomlayout = (android.widget.LinearLayout) bindings[3];
        this.btnAddGouwuche = (android.widget.TextView) bindings[7];
        this.btnKehu = (android.widget.FrameLayout) bindings[4];
        this.btnLijigoumai = (android.widget.TextView) bindings[8];
        this.btnShouchang = (android.widget.FrameLayout) bindings[5];
        this.ivTop = (android.widget.ImageView) bindings[2];
        this.mXRecyclerEntityView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root, which is the tag bind() checks, so calling
        // bind() a second time on this same root throws.
        this.mboundView0.setTag(null);
        this.tvShouchang = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so
        // hasPendingBindings keeps returning true until that pass runs.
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
        // The layout declares no variables, so every variableId is reported as unknown by
        // returning false.
        return false;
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
            // Zeroing the flags under the lock is the whole effect. Nothing is written to the
            // views, so callers must fill them through the public fields.
            mDirtyFlags = 0;
        }
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGoodsDetailsBinding>inflate(inflater, R.layout.activity_goods_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are not applied, unlike the overloads
        // that take a ViewGroup.
        return bind(inflater.inflate(R.layout.activity_goods_details, null, false), bindingComponent);
    }
    public static ActivityGoodsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker ends in _0, matching the root's slot. A view from another layout, or one this
        // class already bound, fails here with a RuntimeException.
        if (!"layout/activity_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailsBinding(bindingComponent, view);
    }
}
