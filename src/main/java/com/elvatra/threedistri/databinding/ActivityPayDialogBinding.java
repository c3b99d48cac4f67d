/*
 * Binds the pay dialog layout: it takes an inflated view tree, finds its close button, submit
 * area, amount text and three payment radio buttons in one pass, and exposes them as final fields.
 * The static id-to-slot table drives that pass in the constructor, so each slot number there must
 * match the index cast in the constructor. The layout declares no variables, so the dirty-flag
 * word only records that a rebind was asked for, and executeBindings just clears it.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.threedistri.R;

public class ActivityPayDialogBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; it is filled in the
     * static block at the end.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; it is read and written only while holding this
     * binding's monitor.
     */
    private long mDirtyFlags;
    public final ImageView btnClose;
    public final LinearLayout btnSubmit;
    private final RelativeLayout mboundView0;
    public final LinearLayout popLayout;
    public final RadioButton rbAlipay;
    public final RadioButton rbUnionpay;
    public final RadioButton rbWxPay;
    public final TextView tvMoney;

    public ActivityPayDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as dirty until invalidateAll below narrows it
        // to the single bit 1.
        this.mDirtyFlags = -1;
        // Walks the tree once into 8 slots: slot 0 is the tagged root, and slots 1 to 7 come from
        // sViewsWithIds, so R.id.tv_money maps to 2 and bindings[2] becomes tvMoney.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[3];
        this.btnSubmit = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been matched, so the tag is not taken for
        // a layout marker again.
        this.mboundView0.setTag(null);
        this.popLayout = (LinearLayout) bindings[1];
        this.rbAlipay = (RadioButton) bindings[6];
        this.rbUnionpay = (RadioButton) bindings[4];
        this.rbWxPay = (RadioButton) bindings[5];
        this.tvMoney = (TextView) bindings[2];
        // Stores this binding against the root view so DataBindingUtil.getBinding can find it
        // later from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and nothing is stored.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a rebind asked for during this
            // call sets them again rather than being lost; with no expressions to evaluate,
            // clearing them is the whole job.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPayDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new tree is not added
        // to it.
        return (ActivityPayDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params until it is added to a
        // container.
        return bind(inflater.inflate(R.layout.activity_pay_dialog, null, false), bindingComponent);
    }

    public static ActivityPayDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag; any other view, including one whose tag is
        // null, falls through to the exception.
        if ("layout/activity_pay_dialog_0".equals(view.getTag())) {
            return new ActivityPayDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids 1 to 7 fit the array size of 8 given to mapBindings; adding a view means raising
        // that size too.
        sparseIntArray.put(R.id.pop_layout, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.rb_unionpay, 4);
        sViewsWithIds.put(R.id.rb_wxPay, 5);
        sViewsWithIds.put(R.id.rb_alipay, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
}
