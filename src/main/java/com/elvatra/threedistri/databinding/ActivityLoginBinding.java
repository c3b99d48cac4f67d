/*
 * Connects the login layout to a UserInfoEntity, so its mobile and password appear in two
 * EditTexts and typing in them flows back into the same object. setUser stores the user, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads both fields and pushes them into
 * the views whenever bit 0x1 or the invalidateAll bit 0x2 is set. Text watchers added in the
 * constructor copy each edit into whichever user is current at that moment, and skip edits while
 * none is set. The showPwd ImageView is only exposed to callers.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.threedistri.R;

/**
 * Binding for R.layout.activity_login. Variable user (BR id 2): the phone field (binding_1) and
 * etPassword (binding_2) are two-way bound to user.mobile and user.password.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are found by tag.
        sViewsWithIds = new SparseIntArray();
        // showPwd is found by id at slot 3 and has no binding expression, so its tag is not
        // cleared in the constructor.
        sViewsWithIds.put(R.id.showPwd, 3);
    }

    // views
    public final EditText etPassword;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    public final ImageView showPwd;

    // 0x1 user, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Shared by executeBindings and both text watchers. It stays null until setUser is called.
     */
    private UserInfoEntity mUser;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root, 1 for the phone field, 2 for the password field and 3 for
        // showPwd.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[2];
        // The two fields were found through binding tags, which are cleared once the views are
        // captured.
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.showPwd = (ImageView) bindings[3];
        // Inverse bindings: typed text goes back into the current user.
        this.mboundView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads mUser at the moment of the edit, so after setUser switches users, later
                // typing lands in the new one. While no user is set, the text lives only in the
                // view.
                final UserInfoEntity user = mUser;
                if (user != null) {
                    user.mobile = s.toString();
                }
            }
        });
        this.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final UserInfoEntity user = mUser;
                if (user != null) {
                    // Each change stores the whole current text. Typing "a" then "b" stores "a"
                    // and then "ab".
                    user.password = s.toString();
                }
            }
        });
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes the user's values into the fields, or nulls
        // while no user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. No work is lost, because executeBindings
            // treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted. The cast throws ClassCastException if the value is not a
        // UserInfoEntity.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setUser((UserInfoEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(UserInfoEntity User) {
        // Stored before the flag is raised, so the pass requested below reads the new user.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public UserInfoEntity getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // UserInfoEntity fields are read directly rather than observed, so a later change to
        // user.mobile made in code does not reach the views until setUser or invalidateAll runs
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserInfoEntity user = mUser;
        java.lang.String userMobile = null;
        java.lang.String userPassword = null;

        // Mask 0x3 means that either a new user (0x1) or a full invalidation (0x2) refreshes both
        // fields. For example, the constructor followed by setUser leaves 0x3, and one pass fills
        // mobile and password.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, both locals stay null and those nulls are passed to the setters.
            if (user != null) {
                // read user.mobile
                userMobile = user.mobile;
                // read user.password
                userPassword = user.password;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together because the two values share one dirty condition.
            TextViewBindingAdapter.setText(this.etPassword, userPassword);
            TextViewBindingAdapter.setText(this.mboundView1, userMobile);
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind before wiring the watchers.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged as this layout's first variant, so the watchers are never
        // attached to a foreign view.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
