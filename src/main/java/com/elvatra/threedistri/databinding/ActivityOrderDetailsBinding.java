/*
 * Exposes the twenty-eight marked views of the activity_order_details layout as typed fields under
 * a CoordinatorLayout root, among them a scroll view, several image views, text fields, framework
 * ItemOptionView entries and a custom list view. The constructor asks mapBindings for all views in
 * one array, guided by the static id table, and casts each slot into its field before marking the
 * binding dirty. Callers get an instance through the inflate overloads or bind, and bind only
 * accepts a root that still carries this layout's marker tag. Because no variables or observed
 * fields exist, the flag methods merely record whether a rebind is pending, and executeBindings
 * writes nothing to the views.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elvatra.threedistri.R;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each of the twenty-eight ids with a slot from 1 to 28. Slot 0 belongs to the root, and
     * no two ids share a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dd_info, 1);
        sViewsWithIds.put(R.id.img_transaction, 2);
        sViewsWithIds.put(R.id.dd_lc_layout, 3);
        sViewsWithIds.put(R.id.tt, 4);
        sViewsWithIds.put(R.id.lcx2, 5);
        sViewsWithIds.put(R.id.lcx3, 6);
        sViewsWithIds.put(R.id.lcx4, 7);
        sViewsWithIds.put(R.id.lcg2, 8);
        sViewsWithIds.put(R.id.lcg3, 9);
        sViewsWithIds.put(R.id.lcg4, 10);
        sViewsWithIds.put(R.id.js, 11);
        sViewsWithIds.put(R.id.dd_xx, 12);
        sViewsWithIds.put(R.id.tv_consignee, 13);
        sViewsWithIds.put(R.id.tv_mobile, 14);
        sViewsWithIds.put(R.id.sfz, 15);
        sViewsWithIds.put(R.id.tv_city, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.tv_order_sn, 18);
        sViewsWithIds.put(R.id.mListViewForScrollView, 19);
        sViewsWithIds.put(R.id.btn_yf, 20);
        sViewsWithIds.put(R.id.btn_zsj, 21);
        sViewsWithIds.put(R.id.btn_yyh, 22);
        sViewsWithIds.put(R.id.btn_xzf, 23);
        sViewsWithIds.put(R.id.btn_lxkf, 24);
        sViewsWithIds.put(R.id.btn_bddh, 25);
        sViewsWithIds.put(R.id.btn1, 26);
        sViewsWithIds.put(R.id.btn2, 27);
        sViewsWithIds.put(R.id.btn3, 28);
    }
    /**
     * Every bit is set at first, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView btn1;
    public final android.widget.TextView btn2;
    public final android.widget.TextView btn3;
    public final android.widget.LinearLayout btnBddh;
    public final android.widget.LinearLayout btnLxkf;
    public final com.elvatra.framework.view.ItemOptionView btnXzf;
    public final com.elvatra.framework.view.ItemOptionView btnYf;
    public final com.elvatra.framework.view.ItemOptionView btnYyh;
    public final com.elvatra.framework.view.ItemOptionView btnZsj;
    public final android.widget.ScrollView ddInfo;
    public final android.widget.LinearLayout ddLcLayout;
    public final android.widget.LinearLayout ddXx;
    public final android.widget.ImageView imgTransaction;
    public final android.widget.TextView js;
    public final android.widget.ImageView lcg2;
    public final android.widget.ImageView lcg3;
    public final android.widget.ImageView lcg4;
    public final android.widget.ImageView lcx2;
    public final android.widget.ImageView lcx3;
    public final android.widget.ImageView lcx4;
    public final com.elvatra.threedistri.view.ListViewForScrollView mListViewForScrollView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView sfz;
    public final android.widget.ImageView tt;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvConsignee;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvOrderSn;

    public ActivityOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observed fields, which is why onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // Array size 29 is the twenty-eight mapped ids plus the root at slot 0. Adding an id means
        // adding a slot and raising this number together.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btn1 = (android.widget.TextView) bindings[26];
        this.btn2 = (android.widget.TextView) bindings[27];
        this.btn3 = (android.widget.TextView) bindings[28];
        this.btnBddh = (android.widget.LinearLayout) bindings[25];
        this.btnLxkf = (android.widget.LinearLayout) bindings[24];
        this.btnXzf = (com.elvatra.framework.view.ItemOptionView) bindings[23];
        // The ItemOptionView slots are 20 to 23 in table order, while the fields here are assigned
        // alphabetically, so each cast must follow the slot numbers in sViewsWithIds rather than
        // the order of these lines.
        this.btnYf = (com.elvatra.framework.view.ItemOptionView) bindings[20];
        this.btnYyh = (com.elvatra.framework.view.ItemOptionView) bindings[22];
        this.btnZsj = (com.elvatra.framework.view.ItemOptionView) bindings[21];
        this.ddInfo = (android.widget.ScrollView) bindings[1];
        this.ddLcLayout = (android.widget.LinearLayout) bindings[3];
        this.ddXx = (android.widget.LinearLayout) bindings[12];
        this.imgTransaction = (android.widget.ImageView) bindings[2];
        this.js = (android.widget.TextView) bindings[11];
        this.lcg2 = (android.widget.ImageView) bindings[8];
        this.lcg3 = (android.widget.ImageView) bindings[9];
        this.lcg4 = (android.widget.ImageView) bindings[10];
        this.lcx2 = (android.widget.ImageView) bindings[5];
        this.lcx3 = (android.widget.ImageView) bindings[6];
        this.lcx4 = (android.widget.ImageView) bindings[7];
        this.mListViewForScrollView = (com.elvatra.threedistri.view.ListViewForScrollView) bindings[19];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Slot 0 is the root that bind() inspected. Nulling its marker makes a second bind() on
        // this view throw.
        this.mboundView0.setTag(null);
        this.sfz = (android.widget.TextView) bindings[15];
        this.tt = (android.widget.ImageView) bindings[4];
        this.tvAddress = (android.widget.TextView) bindings[17];
        this.tvCity = (android.widget.TextView) bindings[16];
        this.tvConsignee = (android.widget.TextView) bindings[13];
        this.tvMobile = (android.widget.TextView) bindings[14];
        this.tvOrderSn = (android.widget.TextView) bindings[18];
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The narrowed value 0x1 still counts as pending, because hasPendingBindings tests
                // for any nonzero flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writes, so it never sees a half-updated
            // flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variableId is accepted, since the layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, in line with the 0 observed fields passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the entire pass. The order details shown in these views
            // come from callers setting the public fields directly.
            mDirtyFlags = 0;
        }
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil, which inflates the layout into or beside the given
        // parent and creates this binding for it.
        return android.databinding.DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, so XML layout params on the root are not applied
        // before bind() checks the marker.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }
    public static ActivityOrderDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not the _0 marker of this layout, such as a view from another layout
        // or one bound earlier and cleared to null, throws a RuntimeException instead of being
        // cast.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
}
