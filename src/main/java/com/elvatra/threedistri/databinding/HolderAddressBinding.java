/*
 * Holds the views of the holder_address layout as fields, with no data bound to them. Construction
 * maps the tree once into ten slots and marks the binding dirty, and executeBindings only resets
 * that flag. Instances come from inflate or bind, which check the root tag before building the
 * binding.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.threedistri.R;

public class HolderAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives ids the slots 1 to 9, with slot 0 being the root view. For example, mRadioButton goes
     * to slot 3 and is read back as bindings[3].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeLayout, 1);
        sViewsWithIds.put(R.id.btnItem, 2);
        sViewsWithIds.put(R.id.mRadioButton, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.tv_default, 5);
        sViewsWithIds.put(R.id.area, 6);
        sViewsWithIds.put(R.id.btn_setdef, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.btn_del, 9);
    }

    public final TextView area;
    public final TextView btnDel;
    public final TextView btnEdit;
    public final FrameLayout btnItem;
    public final TextView btnSetdef;
    public final RadioButton mRadioButton;
    public final SwipeLayout mSwipeLayout;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final TextView tvDefault;
    /**
     * Bit 0x1 is the only flag, set by invalidateAll. Its initial value of -1 means a pass is
     * pending.
     */
    private long mDirtyFlags = -1;

    public HolderAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Creates ten slots, numbered 0 to 9. A slot whose view has a different type than the cast
        // below throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.area = (TextView) bindings[6];
        this.btnDel = (TextView) bindings[9];
        this.btnEdit = (TextView) bindings[8];
        this.btnItem = (FrameLayout) bindings[2];
        this.btnSetdef = (TextView) bindings[7];
        this.mRadioButton = (RadioButton) bindings[3];
        this.mSwipeLayout = (SwipeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.tvDefault = (TextView) bindings[5];
        this.setRootTag(root);
        // Schedules a pass, so hasPendingBindings turns false once executeBindings has cleared the
        // flag.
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
        // No variables are declared for this layout, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock; there are no bound values to write.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HolderAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HolderAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HolderAddressBinding) DataBindingUtil.inflate(inflater, R.layout.holder_address, root, attachToRoot, bindingComponent);
    }

    public static HolderAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and hands the root to bind for the tag check.
     */
    public static HolderAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_address, null, false), bindingComponent);
    }

    public static HolderAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged with the holder_address marker. Anything else, including an
     * untagged view, throws with the tag it found.
     */
    public static HolderAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/holder_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderAddressBinding(bindingComponent, view);
    }

}
