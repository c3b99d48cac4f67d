/*
 * Binds the password registration layout: from an inflated view tree it finds the number, captcha,
 * two password and invitation EditTitleView inputs, an image, a code button, a checkbox, a text
 * button and a submit area, and keeps each in a final field. One tree walk in the constructor
 * fills an array whose slots come from the static id table, and the fields are then cast from
 * fixed indexes of that array, so the table and the casts have to agree. No variables are
 * declared, so the dirty flag just marks a pending rebind, and executeBindings resets it and does
 * nothing else.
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

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared map from view id to slot index in the bindings array; it is set up once in the static
     * block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-rebind bits, guarded by this object's lock.
     */
    private long mDirtyFlags;
    public final TextView btnGetCode;
    public final LinearLayout btnSubmit;
    public final TextView btnYhxy;
    public final EditTitleView etCaptcha;
    public final EditTitleView etInvitationCode;
    public final EditTitleView etNumber;
    public final EditTitleView etPassword;
    public final EditTitleView etPassword2;
    public final EditTitleView jym;
    public final ImageView jymImg;
    public final CheckBox mCheckBox;
    private final CoordinatorLayout mboundView0;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty (every bit set) while the fields are assigned; invalidateAll at the
        // end lowers it to 1.
        this.mDirtyFlags = -1;
        // 12 slots: the root at 0 and the eleven ids at 1 to 11; for example R.id.et_password2
        // maps to 7, so bindings[7] becomes etPassword2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnGetCode = (TextView) bindings[5];
        this.btnSubmit = (LinearLayout) bindings[11];
        this.btnYhxy = (TextView) bindings[10];
        this.etCaptcha = (EditTitleView) bindings[4];
        this.etInvitationCode = (EditTitleView) bindings[8];
        this.etNumber = (EditTitleView) bindings[1];
        this.etPassword = (EditTitleView) bindings[6];
        // etPassword and etPassword2 sit in slots 6 and 7, so slots 8 to 11 hold the views that
        // follow them in the table.
        this.etPassword2 = (EditTitleView) bindings[7];
        this.jym = (EditTitleView) bindings[2];
        this.jymImg = (ImageView) bindings[3];
        this.mCheckBox = (CheckBox) bindings[9];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the root's layout marker tag now that bind has already checked it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because there are no variables whose changes would need bits
            // of their own.
            this.mDirtyFlags = 1;
        }
        // Asks for executeBindings to run later; it does not run it here.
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
        // Any variable id is refused because the layout declares none.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered that could report a change.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a concurrent invalidateAll mark the
            // binding dirty again; with no expressions bound, nothing else runs afterward.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The returned object is the binding that DataBindingUtil creates for this layout id;
        // attachToRoot false leaves the tree detached from root.
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no layout params are set on the root view.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null tag or one from another layout leads to the
        // RuntimeException below.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 11 must stay unique and below the array size 12, and must match the indexes
        // used in the constructor.
        sparseIntArray.put(R.id.et_number, 1);
        sViewsWithIds.put(R.id.jym, 2);
        sViewsWithIds.put(R.id.jym_img, 3);
        sViewsWithIds.put(R.id.et_captcha, 4);
        sViewsWithIds.put(R.id.btnGetCode, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.et_password2, 7);
        sViewsWithIds.put(R.id.et_invitationCode, 8);
        sViewsWithIds.put(R.id.mCheckBox, 9);
        sViewsWithIds.put(R.id.btn_Yhxy, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
}
