/*
 * Binds the share screen layout: from an inflated view tree it finds a status bar view, two
 * SimpleDraweeView images, several text and layout views and a submit area, and keeps each in a
 * final field. The static id table gives each view's slot in the array filled by one tree walk,
 * and the constructor reads the fields back from those same slots. No variables are declared, so a
 * one-bit dirty flag just notes a pending rebind, and executeBindings clears it and does no other
 * work.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityShareMoneyBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static view id to slot table shared by all instances and filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind-pending bits; nonzero means executeBindings has yet to run.
     */
    private long mDirtyFlags;
    public final RelativeLayout btnSubmit;
    public final LinearLayout code;
    public final SimpleDraweeView image;
    public final SimpleDraweeView imgBton;
    private final CoordinatorLayout mboundView0;
    public final TextView money;
    public final ImageView shuoMing;
    public final View statusBar;
    public final TextView tvYe;
    public final TextView yqm;
    public final LinearLayout yuan;

    public ActivityShareMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit set as a full-dirty marker until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1;
        // Walks the tree into 11 slots, with the root at 0 and ten ids at 1 to 10; for example
        // R.id.img_bton maps to 10, so bindings[10] is cast to the SimpleDraweeView imgBton.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSubmit = (RelativeLayout) bindings[9];
        this.code = (LinearLayout) bindings[4];
        this.image = (SimpleDraweeView) bindings[3];
        this.imgBton = (SimpleDraweeView) bindings[10];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the marker tag on the root once the layout has been identified.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[6];
        this.shuoMing = (ImageView) bindings[2];
        // Kept as a plain View, so it accepts whatever view type the layout puts under this id.
        this.statusBar = (View) bindings[1];
        this.tvYe = (TextView) bindings[7];
        this.yqm = (TextView) bindings[8];
        this.yuan = (LinearLayout) bindings[5];
        // Links the root view back to this binding for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues a rebind rather than running executeBindings right away.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected and the value is ignored.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The read and the reset share one lock, so an invalidate from another thread is never
            // wiped out; resetting the flags is all this layout needs.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityShareMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates and returns the binding; with attachToRoot false, root is used
        // only for layout params.
        return (ActivityShareMoneyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_money, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root without layout params until a caller attaches it.
        return bind(inflater.inflate(R.layout.activity_share_money, null, false), bindingComponent);
    }

    public static ActivityShareMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout, or with a null tag, fail this check and reach the exception
        // with the tag they carry.
        if ("layout/activity_share_money_0".equals(view.getTag())) {
            return new ActivityShareMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each of the ten slots must be unique and within 1 to 10 so it fits the array size 11
        // used in the constructor.
        sparseIntArray.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.shuo_ming, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.yuan, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.tv_ye, 7);
        sViewsWithIds.put(R.id.yqm, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
        sViewsWithIds.put(R.id.img_bton, 10);
    }
}
