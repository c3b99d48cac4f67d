/*
 * Gives typed access to the fifteen marked views of the activity_marker_word layout, including a
 * status bar view, an EditText and a custom list view, under a LinearLayout root. The constructor
 * runs one mapBindings pass guided by the static id table and casts each array slot into its
 * field. The static inflate and bind methods are the entry points, and both check or rely on the
 * layout marker tag on the root. Nothing is ever bound to the views, so executeBindings only
 * clears the pending state that invalidateAll sets.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elvatra.threedistri.R;

public class ActivityMarkerWordBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with a fixed array slot from 1 to 15. Slot 0 is kept for the root
     * LinearLayout, so no id may use it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.fan_hui, 2);
        sViewsWithIds.put(R.id.wj, 3);
        sViewsWithIds.put(R.id.yk, 4);
        sViewsWithIds.put(R.id.wk, 5);
        sViewsWithIds.put(R.id.sy, 6);
        sViewsWithIds.put(R.id.es, 7);
        sViewsWithIds.put(R.id.ws, 8);
        sViewsWithIds.put(R.id.qt_je, 9);
        sViewsWithIds.put(R.id.je_layout, 10);
        sViewsWithIds.put(R.id.je, 11);
        sViewsWithIds.put(R.id.qd, 12);
        sViewsWithIds.put(R.id.ds_list, 13);
        sViewsWithIds.put(R.id.ds_info, 14);
        sViewsWithIds.put(R.id.ds_fp, 15);
    }
    /**
     * -1L sets all bits, so hasPendingBindings is already true during construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView dsFp;
    public final com.elvatra.threedistri.view.ListViewForKzsyScrollView dsInfo;
    public final android.widget.LinearLayout dsList;
    public final android.widget.TextView es;
    public final android.widget.LinearLayout fanHui;
    public final android.widget.EditText je;
    public final android.widget.RelativeLayout jeLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView qd;
    public final android.widget.TextView qtJe;
    public final android.view.View statusBar;
    public final android.widget.TextView sy;
    public final android.widget.TextView wj;
    public final android.widget.TextView wk;
    public final android.widget.TextView ws;
    public final android.widget.TextView yk;

    public ActivityMarkerWordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 16 is fifteen mapped ids plus the root. Any id added to sViewsWithIds needs a
        // slot below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.dsFp = (android.widget.TextView) bindings[15];
        // The cast relies on the layout placing that custom list view under ds_info; a different
        // view type there fails with a ClassCastException at construction.
        this.dsInfo = (com.elvatra.threedistri.view.ListViewForKzsyScrollView) bindings[14];
        this.dsList = (android.widget.LinearLayout) bindings[13];
        this.es = (android.widget.TextView) bindings[7];
        this.fanHui = (android.widget.LinearLayout) bindings[2];
        this.je = (android.widget.EditText) bindings[11];
        this.jeLayout = (android.widget.RelativeLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root that bind() checked. Clearing its marker tag means a later bind() on
        // the same view throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.qd = (android.widget.TextView) bindings[12];
        this.qtJe = (android.widget.TextView) bindings[9];
        this.statusBar = (android.view.View) bindings[1];
        this.sy = (android.widget.TextView) bindings[6];
        this.wj = (android.widget.TextView) bindings[3];
        this.wk = (android.widget.TextView) bindings[5];
        this.ws = (android.widget.TextView) bindings[8];
        this.yk = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is held only while the flag is
        // written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is refused, since the layout has no variables to accept.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed to super registers no observed fields that could
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset inside the same lock, so a concurrent invalidateAll
            // either lands before the reset or leaves a fresh pending flag after it.
            mDirtyFlags = 0;
        }
    }
    public static ActivityMarkerWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMarkerWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding for
        // the inflated view.
        return android.databinding.DataBindingUtil.<ActivityMarkerWordBinding>inflate(inflater, R.layout.activity_marker_word, root, attachToRoot, bindingComponent);
    }
    public static ActivityMarkerWordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMarkerWordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind(), so the root's
        // marker tag is checked like any other view.
        return bind(inflater.inflate(R.layout.activity_marker_word, null, false), bindingComponent);
    }
    public static ActivityMarkerWordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMarkerWordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's _0 marker passes. Any other tag, including null
        // after an earlier bind, ends in a RuntimeException.
        if (!"layout/activity_marker_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMarkerWordBinding(bindingComponent, view);
    }
}
