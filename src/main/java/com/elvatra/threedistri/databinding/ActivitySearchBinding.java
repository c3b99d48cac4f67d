/*
 * Binds R.layout.activity_search and exposes four of its views as public fields: the search
 * EditText, the view held in btnSearch, a WrapRadioButton and an XRecyclerEntityView. No variables
 * are declared. A static id table gives each view a slot that mapBindings fills, and the
 * constructor casts the slots into the fields. All inflate and bind overloads end in that
 * constructor. mDirtyFlags, guarded by the instance lock, tracks pending rebinds, and
 * executeBindings only clears it, so input handling and list setup stay with the code that holds
 * the binding.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.view.WrapRadioButton;

/**
 * Binding for R.layout.activity_search. Exposes etSearch, btnSearch, mWrapRadioButton,
 * mXRecyclerEntityView; no variables.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings returns; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        // The slots run 1 to 4 in the order listed, and the constructor reads them by those exact
        // indices, so changing a number here means changing it there too.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.mWrapRadioButton, 3);
        sViewsWithIds.put(R.id.mXRecyclerEntityView, 4);
    }

    // views
    public final TextView btnSearch;
    public final EditText etSearch;
    public final WrapRadioButton mWrapRadioButton;
    public final XRecyclerEntityView mXRecyclerEntityView;
    private final LinearLayout mboundView0;

    /**
     * All bits set, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reached from bind once the root's tag has matched.
     */
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts follow the slot table, for example et_search at 1 becomes etSearch, and
        // btn_search at 2 is held as a TextView. A view of another type throws ClassCastException.
        this.btnSearch = (TextView) bindings[2];
        this.etSearch = (EditText) bindings[1];
        this.mWrapRadioButton = (WrapRadioButton) bindings[3];
        this.mXRecyclerEntityView = (XRecyclerEntityView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to 0x1 and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is synchronized so it sees writes from invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so nothing is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. No expressions are bound, so no view is
        // touched.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default component and delegates to DataBindingUtil.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and routes the detached view through bind.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The exact tag string must match; a null tag or one from another layout throws
     * RuntimeException that names the tag.
     */
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
