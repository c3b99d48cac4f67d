/*
 * Binds a registration layout: it takes the inflated tree, finds its number, captcha, invitation
 * and other EditTitleView inputs, an image, a code button, a checkbox, a text button and a submit
 * area in one pass, and keeps them in final fields. The static table pairs each view id with a
 * slot in the array that mapBindings fills, and the constructor casts those slots to fields by the
 * same numbers. With no variables declared, the single dirty bit only tracks whether a rebind is
 * pending, and running the bindings merely resets it.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.EditTitleView;
import com.elvatra.threedistri.R;

public class ActivityRegisterBdBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, built once in the static block below and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind flags; zero means nothing to do, and all access goes through synchronized
     * blocks on this object.
     */
    private long mDirtyFlags;
    public final TextView btnGetCode;
    public final LinearLayout btnSubmit;
    public final TextView btnYhxy;
    public final EditTitleView etCaptcha;
    public final EditTitleView etInvitationCode;
    public final EditTitleView etNumber;
    public final EditTitleView jym;
    public final ImageView jymImg;
    public final CheckBox mCheckBox;
    private final CoordinatorLayout mboundView0;

    public ActivityRegisterBdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set while the fields are being filled; invalidateAll at the end of the
        // constructor replaces this with 1.
        this.mDirtyFlags = -1;
        // The size 10 covers the root at slot 0 plus the nine ids 1 to 9 in sViewsWithIds; for
        // example R.id.jym_img maps to 3, so bindings[3] is cast to the ImageView jymImg.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnGetCode = (TextView) bindings[5];
        this.btnSubmit = (LinearLayout) bindings[9];
        this.btnYhxy = (TextView) bindings[8];
        this.etCaptcha = (EditTitleView) bindings[4];
        this.etInvitationCode = (EditTitleView) bindings[6];
        this.etNumber = (EditTitleView) bindings[1];
        this.jym = (EditTitleView) bindings[2];
        this.jymImg = (ImageView) bindings[3];
        this.mCheckBox = (CheckBox) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the layout marker tag from the root after it has been checked, so that tag is no
        // longer read as a binding marker.
        this.mboundView0.setTag(null);
        // Keeps a link from the root view back to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once, since nothing else sets
            // the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so each call returns false and the value is
        // dropped.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never calls for a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The swap happens inside the lock so that an invalidateAll on another thread is not
            // cleared by mistake; no expressions follow, so the reset is the only effect.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding itself; the cast holds as long as the layout matches
        // this class.
        return (ActivityRegisterBdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_bd, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no layout params and stays detached.
        return bind(inflater.inflate(R.layout.activity_register_bd, null, false), bindingComponent);
    }

    public static ActivityRegisterBdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag is null, fails this test and
        // throws with the tag it actually had.
        if ("layout/activity_register_bd_0".equals(view.getTag())) {
            return new ActivityRegisterBdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number must be unique and below 10, and must match the index read in the
        // constructor.
        sparseIntArray.put(R.id.et_number, 1);
        sViewsWithIds.put(R.id.jym, 2);
        sViewsWithIds.put(R.id.jym_img, 3);
        sViewsWithIds.put(R.id.et_captcha, 4);
        sViewsWithIds.put(R.id.btnGetCode, 5);
        sViewsWithIds.put(R.id.et_invitationCode, 6);
        sViewsWithIds.put(R.id.mCheckBox, 7);
        sViewsWithIds.put(R.id.btn_Yhxy, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }
}
