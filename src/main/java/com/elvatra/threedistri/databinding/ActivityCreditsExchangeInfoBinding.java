/*
 * Gives typed access to 20 views of the activity_credits_exchange_info layout, including an
 * XSlidingPlayView and many TextViews, plus the private CoordinatorLayout root. The static block
 * assigns each view id a slot in the array mapBindings fills, and the constructor reads those same
 * slots into its fields. Instances come from the inflate overloads, which inflate and then bind,
 * or straight from bind, which throws unless the root carries this layout's marker tag. No values
 * are pushed into the views: setVariable and onFieldChange always return false, and
 * executeBindings only resets the dirty flags that invalidateAll sets under the instance lock.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.viewPager.XSlidingPlayView;
import com.elvatra.threedistri.R;

public class ActivityCreditsExchangeInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings; slots 1 to 20 hold the views and slot 0 is reserved
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number must match the index the constructor reads for that view; for example
        // R.id.btn_submit goes to slot 19 and btnSubmit reads bindings[19].
        sViewsWithIds.put(R.id.xSlidingPlayView, 1);
        sViewsWithIds.put(R.id.tv_goodsName, 2);
        sViewsWithIds.put(R.id.btn_dianzan, 3);
        sViewsWithIds.put(R.id.tv_zhan, 4);
        sViewsWithIds.put(R.id.tv_integral, 5);
        sViewsWithIds.put(R.id.tv_jgtitel, 6);
        sViewsWithIds.put(R.id.tv_oldMoney, 7);
        sViewsWithIds.put(R.id.tv_ydh, 8);
        sViewsWithIds.put(R.id.tv_ydhmoney, 9);
        sViewsWithIds.put(R.id.tv_dhsy, 10);
        sViewsWithIds.put(R.id.tv_dhsymoney, 11);
        sViewsWithIds.put(R.id.tv_hint1, 12);
        sViewsWithIds.put(R.id.tv_yxq, 13);
        sViewsWithIds.put(R.id.tv_shuomong, 14);
        sViewsWithIds.put(R.id.tv_num, 15);
        sViewsWithIds.put(R.id.tv_count, 16);
        sViewsWithIds.put(R.id.buttom, 17);
        sViewsWithIds.put(R.id.btn_khdh, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
        sViewsWithIds.put(R.id.textView2, 20);
    }
    // views
    public final FrameLayout btnDianzan;
    public final TextView btnKhdh;
    public final LinearLayout btnSubmit;
    public final LinearLayout buttom;
    private final CoordinatorLayout mboundView0;
    public final TextView textView2;
    public final TextView tvCount;
    public final TextView tvDhsy;
    public final TextView tvDhsymoney;
    public final TextView tvGoodsName;
    public final TextView tvHint1;
    public final TextView tvIntegral;
    public final TextView tvJgtitel;
    public final TextView tvNum;
    public final TextView tvOldMoney;
    public final TextView tvShuomong;
    public final TextView tvYdh;
    public final TextView tvYdhmoney;
    public final TextView tvYxq;
    public final TextView tvZhan;
    public final XSlidingPlayView xSlidingPlayView;

    public ActivityCreditsExchangeInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root plus the 20 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnDianzan = (FrameLayout) bindings[3];
        this.btnKhdh = (TextView) bindings[18];
        this.btnSubmit = (LinearLayout) bindings[19];
        this.buttom = (LinearLayout) bindings[17];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag, so passing this root to bind again fails the tag check.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[20];
        this.tvCount = (TextView) bindings[16];
        this.tvDhsy = (TextView) bindings[10];
        this.tvDhsymoney = (TextView) bindings[11];
        this.tvGoodsName = (TextView) bindings[2];
        this.tvHint1 = (TextView) bindings[12];
        this.tvIntegral = (TextView) bindings[5];
        this.tvJgtitel = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[15];
        this.tvOldMoney = (TextView) bindings[7];
        this.tvShuomong = (TextView) bindings[14];
        this.tvYdh = (TextView) bindings[8];
        this.tvYdhmoney = (TextView) bindings[9];
        this.tvYxq = (TextView) bindings[13];
        this.tvZhan = (TextView) bindings[4];
        // Each cast relies on the layout using this exact class; another class in the same slot
        // throws ClassCastException.
        this.xSlidingPlayView = (XSlidingPlayView) bindings[1];
        setRootTag(root);
        // Leaves one dirty bit set and a rebind requested, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so hasPendingBindings and executeBindings on other threads see it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, for example 0x1 right after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting inside one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set from field initialization until the constructor's invalidateAll replaces them
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCreditsExchangeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation and binding go through DataBindingUtil using this layout's id
        // and the caller's attach choice.
        return android.databinding.DataBindingUtil.<ActivityCreditsExchangeInfoBinding>inflate(inflater, com.elvatra.threedistri.R.layout.activity_credits_exchange_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreditsExchangeInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with null parent and attachToRoot false, and relies on bind to check
        // the root.
        return bind(inflater.inflate(com.elvatra.threedistri.R.layout.activity_credits_exchange_info, null, false), bindingComponent);
    }
    public static ActivityCreditsExchangeInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditsExchangeInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null tag or another layout's tag throws here, so no binding is built over
        // the wrong view tree.
        if (!"layout/activity_credits_exchange_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditsExchangeInfoBinding(bindingComponent, view);
    }
}
