/*
 * Wraps the inflated change-mobile layout so callers reach its seven identified child views
 * through typed fields instead of repeated view lookups. The bind overloads and the parentless
 * inflate overloads end in a tag check and then the constructor, while the overloads taking a
 * parent hand off to DataBindingUtil.inflate. The constructor maps the view tree once, casts each
 * entry and marks the binding dirty. The layout declares no variables or expressions, so a rebind
 * only clears the dirty flags.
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
import android.widget.TextView;

import com.elvatra.framework.view.EditTitleView;
import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_change_mobile. Exposes etMobile, jym, jymImg, etCaptcha, btnCode,
 * btnSubmit, zt; no variables.
 */
public class ActivityChangeMobileBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the tagged root,
        // so ids start at 1, and the highest slot, 7, gives the array size of 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_mobile, 1);
        sViewsWithIds.put(R.id.jym, 2);
        sViewsWithIds.put(R.id.jym_img, 3);
        sViewsWithIds.put(R.id.et_captcha, 4);
        sViewsWithIds.put(R.id.btn_code, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.zt, 7);
    }

    // views
    public final TextView btnCode;
    public final LinearLayout btnSubmit;
    public final EditTitleView etCaptcha;
    public final EditTitleView etMobile;
    public final EditTitleView jym;
    public final ImageView jymImg;
    private final LinearLayout mboundView0;
    public final TextView zt;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1, so
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangeMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once, filling slot 0 with the root and each slot from
        // sViewsWithIds with the matching view. The casts below assume the layout's view types and
        // throw ClassCastException if one differs, for example if btn_code were not a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCode = (TextView) bindings[5];
        this.btnSubmit = (LinearLayout) bindings[6];
        this.etCaptcha = (EditTitleView) bindings[4];
        this.etMobile = (EditTitleView) bindings[1];
        this.jym = (EditTitleView) bindings[2];
        this.jymImg = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that it has been mapped.
        this.mboundView0.setTag(null);
        this.zt = (TextView) bindings[7];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so hasPendingBindings
        // turns false afterwards. With no expressions in the layout, no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangeMobileBinding>inflate(inflater, R.layout.activity_change_mobile, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_change_mobile, null, false), bindingComponent);
    }

    public static ActivityChangeMobileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view from another layout, or one
        // with no tag (equals(null) is false), throws, and the message shows the tag found, such
        // as view:null.
        if (!"layout/activity_change_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeMobileBinding(bindingComponent, view);
    }
}
