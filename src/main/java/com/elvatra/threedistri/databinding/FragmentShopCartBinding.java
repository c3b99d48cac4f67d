/*
 * Holds the views of the fragment_shop_cart layout as fields for the caller to use directly; no
 * data is bound to them. The constructor maps the tree once through mapBindings and marks the
 * binding dirty, and executeBindings only clears that flag. The static inflate and bind methods
 * are the entry points, and each ends in the constructor after the root tag check.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.view.SmoothCheckBox;

public class FragmentShopCartBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map for the 13-slot array, where slot 0 is the root and ids map to 1 through 12.
     * For example, btn_del goes to slot 10 and is read back as btnDel.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 4);
        sViewsWithIds.put(R.id.buttom, 5);
        sViewsWithIds.put(R.id.tv_priceCount, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.buttom_edit, 8);
        sViewsWithIds.put(R.id.sc_bb, 9);
        sViewsWithIds.put(R.id.btn_del, 10);
        sViewsWithIds.put(R.id.mCheckBox1, 11);
        sViewsWithIds.put(R.id.tv_qx1, 12);
    }

    public final TextView btnDel;
    public final TextView btnEdit;
    public final FrameLayout buttom;
    public final LinearLayout buttomEdit;
    public final SmoothCheckBox mCheckBox1;
    public final XRecyclerEntityView mXRecyclerEntityView;
    private final LinearLayout mboundView0;
    public final TextView scBb;
    public final View statusBar;
    public final TextView textView;
    public final Toolbar toolbar;
    public final TextView tvPriceCount;
    public final TextView tvQx1;
    /**
     * Only bit 0x1 is used, set by invalidateAll. Starting at -1 marks a pass as pending until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentShopCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Creates 13 slots, numbered 0 to 12. Each cast below expects the view type found at that
        // slot and throws ClassCastException otherwise.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDel = (TextView) bindings[10];
        this.btnEdit = (TextView) bindings[3];
        this.buttom = (FrameLayout) bindings[5];
        this.buttomEdit = (LinearLayout) bindings[8];
        this.mCheckBox1 = (SmoothCheckBox) bindings[11];
        this.mXRecyclerEntityView = (XRecyclerEntityView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker the root carried when it was mapped.
        this.mboundView0.setTag(null);
        this.scBb = (TextView) bindings[9];
        this.statusBar = (View) bindings[1];
        this.textView = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[2];
        this.tvPriceCount = (TextView) bindings[6];
        this.tvQx1 = (TextView) bindings[12];
        this.setRootTag(root);
        // Sets the flag and schedules one pass. Since executeBindings writes nothing, this only
        // keeps hasPendingBindings true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // No layout variables exist, so every id is refused with false and the object is ignored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; with no expressions, there are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentShopCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShopCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_cart, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and checks the tag through bind.
     */
    public static FragmentShopCartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shop_cart, null, false), bindingComponent);
    }

    public static FragmentShopCartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the root tag is the fragment_shop_cart marker, so a view from another layout
     * cannot be mapped into these slots.
     */
    public static FragmentShopCartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopCartBinding(bindingComponent, view);
    }

}
