/*
 * Gives typed access to the views of the activity_confirm_order layout: 22 public view fields plus
 * its CoordinatorLayout root, all found in one pass over the view tree by mapBindings. The static
 * inflate overloads without a parent inflate the layout and pass it to bind, which checks the
 * root's marker tag before calling the constructor; the overloads with a parent hand the work to
 * DataBindingUtil.inflate. The layout declares no variables or observed fields, so setVariable
 * rejects every id and executeBindings only clears the dirty flags. Those flags, guarded by the
 * instance lock, are the only state that changes after construction: invalidateAll sets them and
 * hasPendingBindings reads them.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.view.ListViewForScrollView;

public class ActivityConfirmOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each needed view id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so the 22 ids take slots 1 to 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match the index the constructor reads for the same view, or a
        // field gets the wrong view or fails its cast.
        sViewsWithIds.put(R.id.btn_shopAddress, 1);
        sViewsWithIds.put(R.id.tv_consignee, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_order_sn, 6);
        sViewsWithIds.put(R.id.mListViewForScrollView, 7);
        sViewsWithIds.put(R.id.et_EditText, 8);
        sViewsWithIds.put(R.id.btn_xzstd, 9);
        sViewsWithIds.put(R.id.tv_zt, 10);
        sViewsWithIds.put(R.id.btn_yhq, 11);
        sViewsWithIds.put(R.id.btn_spje, 12);
        sViewsWithIds.put(R.id.btn_yf, 13);
        sViewsWithIds.put(R.id.btn_zsj, 14);
        sViewsWithIds.put(R.id.btn_yhhd, 15);
        sViewsWithIds.put(R.id.btn_hxzf, 16);
        sViewsWithIds.put(R.id.mRadioGroup, 17);
        sViewsWithIds.put(R.id.rb_zxzf, 18);
        sViewsWithIds.put(R.id.rb_hdfk, 19);
        sViewsWithIds.put(R.id.mCheckBox, 20);
        sViewsWithIds.put(R.id.xy, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }
    // views
    public final ItemOptionView btnHxzf;
    public final LinearLayout btnShopAddress;
    public final ItemOptionView btnSpje;
    public final LinearLayout btnSubmit;
    public final FrameLayout btnXzstd;
    public final ItemOptionView btnYf;
    public final ItemOptionView btnYhhd;
    public final ItemOptionView btnYhq;
    public final ItemOptionView btnZsj;
    public final EditText etEditText;
    public final CheckBox mCheckBox;
    public final ListViewForScrollView mListViewForScrollView;
    public final RadioGroup mRadioGroup;
    private final CoordinatorLayout mboundView0;
    public final RadioButton rbHdfk;
    public final RadioButton rbZxzf;
    public final TextView tvAddress;
    public final TextView tvCity;
    public final TextView tvConsignee;
    public final TextView tvMobile;
    public final TextView tvOrderSn;
    public final TextView tvZt;
    public final TextView xy;

    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots because the root takes slot 0 and the 22 mapped ids take 1 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, otherwise a ClassCastException stops
        // construction.
        this.btnHxzf = (ItemOptionView) bindings[16];
        this.btnShopAddress = (LinearLayout) bindings[1];
        this.btnSpje = (ItemOptionView) bindings[12];
        this.btnSubmit = (LinearLayout) bindings[22];
        this.btnXzstd = (FrameLayout) bindings[9];
        this.btnYf = (ItemOptionView) bindings[13];
        this.btnYhhd = (ItemOptionView) bindings[15];
        this.btnYhq = (ItemOptionView) bindings[11];
        this.btnZsj = (ItemOptionView) bindings[14];
        this.etEditText = (EditText) bindings[8];
        this.mCheckBox = (CheckBox) bindings[20];
        this.mListViewForScrollView = (ListViewForScrollView) bindings[7];
        this.mRadioGroup = (RadioGroup) bindings[17];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root; after this getTag() no longer returns the
        // layout string, so passing the same root to bind again throws.
        this.mboundView0.setTag(null);
        this.rbHdfk = (RadioButton) bindings[19];
        this.rbZxzf = (RadioButton) bindings[18];
        this.tvAddress = (TextView) bindings[5];
        this.tvCity = (TextView) bindings[4];
        this.tvConsignee = (TextView) bindings[2];
        this.tvMobile = (TextView) bindings[3];
        this.tvOrderSn = (TextView) bindings[6];
        this.tvZt = (TextView) bindings[10];
        this.xy = (TextView) bindings[21];
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reading under the same lock that invalidateAll and executeBindings write under means a flag
     * set on another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id falls to the default branch and false tells
     * the caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty flags under the lock; with no expressions to apply, clearing them
     * is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set once field initializers run after super(); the constructor's
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityConfirmOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConfirmOrderBinding>inflate(inflater, com.elvatra.threedistri.R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then sends the detached root through
        // bind for the tag check.
        return bind(inflater.inflate(com.elvatra.threedistri.R.layout.activity_confirm_order, null, false), bindingComponent);
    }
    public static ActivityConfirmOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is made, for example a view from
        // a different layout.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
