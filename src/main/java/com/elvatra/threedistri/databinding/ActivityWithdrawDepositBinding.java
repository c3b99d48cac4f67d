/*
 * Wraps a view tree inflated from activity_withdraw_deposit in a ViewDataBinding that holds final
 * references to its image view, three TextViews and an EditTitleView. Callers reach it through the
 * static inflate or bind overloads; bind checks the root's layout tag and then runs the
 * constructor. The constructor maps all six views in one walk of the tree and marks the binding
 * dirty. Because the layout declares no variables, a binding pass only resets the dirty flag,
 * which every method accesses under the instance lock.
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
import android.widget.TextView;

import com.elvatra.framework.view.EditTitleView;
import com.elvatra.threedistri.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.activity_withdraw_deposit. Exposes mSimpleDraweeView, tvTitle, tvHint,
 * etTxje, tvYe; no variables.
 */
public class ActivityWithdrawDepositBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five child ids map to slots 1 to 5 in declaration order: image 1, title 2, hint 3,
     * amount field 4 and the ye text 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSimpleDraweeView, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.et_txje, 4);
        sViewsWithIds.put(R.id.tv_ye, 5);
    }

    // views
    public final EditTitleView etTxje;
    public final SimpleDraweeView mSimpleDraweeView;
    private final LinearLayout mboundView0;
    public final TextView tvHint;
    public final TextView tvTitle;
    public final TextView tvYe;

    /**
     * Every bit starts set; the constructor then reduces it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWithdrawDepositBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 6, one slot for the root plus the five mapped children, so the highest
        // index read below is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast takes a fixed slot from the table, so etTxje reads slot 4 and tvYe slot 5; if
        // the layout uses another view type for one of these ids, the cast throws
        // ClassCastException.
        this.etTxje = (EditTitleView) bindings[4];
        this.mSimpleDraweeView = (SimpleDraweeView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker that bind checks, so binding this same view a
        // second time throws.
        this.mboundView0.setTag(null);
        this.tvHint = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvYe = (TextView) bindings[5];
        // Links this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty at construction, so its first pass is scheduled right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is set, so the scheduled pass finds the pending
        // bit.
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
        // With no variables in the layout, any variable id is refused.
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
            // The flags are taken and cleared atomically with respect to invalidateAll; no view is
            // touched, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawDepositBinding>inflate(inflater, R.layout.activity_withdraw_deposit, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawDepositBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means attributes such as layout_width on the root are ignored at
        // inflation.
        return bind(inflater.inflate(R.layout.activity_withdraw_deposit, null, false), bindingComponent);
    }

    public static ActivityWithdrawDepositBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawDepositBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag passes; any other view, even one with a
        // null tag, raises a RuntimeException that includes the tag.
        if (!"layout/activity_withdraw_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawDepositBinding(bindingComponent, view);
    }
}
