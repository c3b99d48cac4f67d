/*
 * Binds the views of the fragment_my layout to fields and keeps a header picture and a nickname
 * text in step with a UserInfoEntity. The constructor walks the inflated tree once through
 * mapBindings and stores each view by its slot index, then marks everything dirty. setUser and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind, and executeBindings later reads and
 * clears those bits under the object lock before writing to the two views. Instances come from the
 * static inflate and bind methods, which all end in the constructor after the root tag is checked.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.utils.DataBind;
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentMyBinding extends ViewDataBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns. Slots 3 to 63 come from
     * here, while slots 0 to 2 are the root and the two views reached by their binding tags
     * (imgHeader and mboundView2), which have no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id statusBar lands in slot 3, so the constructor reads it
        // back as bindings[3].
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.user_info, 5);
        sViewsWithIds.put(R.id.collection_layout, 6);
        sViewsWithIds.put(R.id.collection_number, 7);
        sViewsWithIds.put(R.id.zj_layout, 8);
        sViewsWithIds.put(R.id.zj_number, 9);
        sViewsWithIds.put(R.id.jf_layout, 10);
        sViewsWithIds.put(R.id.jf_number, 11);
        sViewsWithIds.put(R.id.btn_myOrder, 12);
        sViewsWithIds.put(R.id.mytoolbarll, 13);
        sViewsWithIds.put(R.id.btn_dfk_layout, 14);
        sViewsWithIds.put(R.id.btn_dfk, 15);
        sViewsWithIds.put(R.id.dfk, 16);
        sViewsWithIds.put(R.id.btn_dfh_layout, 17);
        sViewsWithIds.put(R.id.btn_dfh, 18);
        sViewsWithIds.put(R.id.dfh, 19);
        sViewsWithIds.put(R.id.btn_dsh_layout, 20);
        sViewsWithIds.put(R.id.btn_dsh, 21);
        sViewsWithIds.put(R.id.dsh, 22);
        sViewsWithIds.put(R.id.btn_dpj_layout, 23);
        sViewsWithIds.put(R.id.btn_dpj, 24);
        sViewsWithIds.put(R.id.dpj, 25);
        sViewsWithIds.put(R.id.btn_tuikuan_layout, 26);
        sViewsWithIds.put(R.id.btn_tuikuan, 27);
        sViewsWithIds.put(R.id.tk_sh, 28);
        sViewsWithIds.put(R.id.btn_zth, 29);
        sViewsWithIds.put(R.id.zx_wl, 30);
        sViewsWithIds.put(R.id.wl_img, 31);
        sViewsWithIds.put(R.id.cjkd, 32);
        sViewsWithIds.put(R.id.wl1_layout, 33);
        sViewsWithIds.put(R.id.sj, 34);
        sViewsWithIds.put(R.id.sjx, 35);
        sViewsWithIds.put(R.id.xs, 36);
        sViewsWithIds.put(R.id.dian, 37);
        sViewsWithIds.put(R.id.xx, 38);
        sViewsWithIds.put(R.id.dd, 39);
        sViewsWithIds.put(R.id.wl2_layout, 40);
        sViewsWithIds.put(R.id.sj2, 41);
        sViewsWithIds.put(R.id.sjx2, 42);
        sViewsWithIds.put(R.id.xs2, 43);
        sViewsWithIds.put(R.id.dian2, 44);
        sViewsWithIds.put(R.id.xx2, 45);
        sViewsWithIds.put(R.id.dd2, 46);
        sViewsWithIds.put(R.id.my_erp, 47);
        sViewsWithIds.put(R.id.btn_youhuiquan, 48);
        sViewsWithIds.put(R.id.my_pj, 49);
        sViewsWithIds.put(R.id.grzl, 50);
        sViewsWithIds.put(R.id.zhaq, 51);
        sViewsWithIds.put(R.id.shdz, 52);
        sViewsWithIds.put(R.id.gd, 53);
        sViewsWithIds.put(R.id.btn_jifeng, 54);
        sViewsWithIds.put(R.id.btn_zhijing, 55);
        sViewsWithIds.put(R.id.btn_Tixiang, 56);
        sViewsWithIds.put(R.id.btn_fengxiang, 57);
        sViewsWithIds.put(R.id.btn_mytuandui, 58);
        sViewsWithIds.put(R.id.btn_fxdd, 59);
        sViewsWithIds.put(R.id.btnMyPingjia, 60);
        sViewsWithIds.put(R.id.btnMyMsg, 61);
        sViewsWithIds.put(R.id.wd_xx, 62);
        sViewsWithIds.put(R.id.btn_setting, 63);
    }

    public final TextView btnDfh;
    public final RelativeLayout btnDfhLayout;
    public final TextView btnDfk;
    public final RelativeLayout btnDfkLayout;
    public final TextView btnDpj;
    public final RelativeLayout btnDpjLayout;
    public final TextView btnDsh;
    public final RelativeLayout btnDshLayout;
    public final ItemOptionView btnFengxiang;
    public final ItemOptionView btnFxdd;
    public final ItemOptionView btnJifeng;
    public final ItemOptionView btnMyMsg;
    public final ItemOptionView btnMyOrder;
    public final ItemOptionView btnMyPingjia;
    public final ItemOptionView btnMytuandui;
    public final ItemOptionView btnSetting;
    public final ItemOptionView btnTixiang;
    public final TextView btnTuikuan;
    public final RelativeLayout btnTuikuanLayout;
    public final ItemOptionView btnYouhuiquan;
    public final ItemOptionView btnZhijing;
    public final TextView btnZth;
    public final TextView cjkd;
    public final LinearLayout collectionLayout;
    public final TextView collectionNumber;
    public final TextView dd;
    public final TextView dd2;
    public final TextView dfh;
    public final TextView dfk;
    public final View dian;
    public final View dian2;
    public final TextView dpj;
    public final TextView dsh;
    public final ItemOptionView gd;
    public final ItemOptionView grzl;
    public final SimpleDraweeView imgHeader;
    public final LinearLayout jfLayout;
    public final TextView jfNumber;
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    public final XGridViewForScrollView myErp;
    public final ItemOptionView myPj;
    public final LinearLayout mytoolbarll;
    public final ItemOptionView shdz;
    public final TextView sj;
    public final TextView sj2;
    public final TextView sjx;
    public final TextView sjx2;
    public final View statusBar;
    public final TextView tkSh;
    public final LinearLayout userInfo;
    public final TextView wdXx;
    public final LinearLayout wl1Layout;
    public final LinearLayout wl2Layout;
    public final SimpleDraweeView wlImg;
    public final View xs;
    public final View xs2;
    public final View xx;
    public final View xx2;
    public final ItemOptionView zhaq;
    public final LinearLayout zjLayout;
    public final TextView zjNumber;
    public final ItemOptionView zxWl;
    /**
     * Bit 0x1 marks a changed user and bit 0x2 a full invalidation. The field starts with every
     * bit set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * The current user. It may be null, in which case null is bound to both the picture and the
     * nickname.
     */
    private UserInfoEntity mUser;

    /**
     * Expects root to be the inflated fragment_my tree. The 0 passed up means no observable fields
     * are watched, which is why onFieldChange has nothing to do.
     */
    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 64-slot array with indexes 0 to 63. Each cast below relies on the slot holding
        // the view type the layout has at that position, and a mismatch fails with
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        this.btnDfh = (TextView) bindings[18];
        this.btnDfhLayout = (RelativeLayout) bindings[17];
        this.btnDfk = (TextView) bindings[15];
        this.btnDfkLayout = (RelativeLayout) bindings[14];
        this.btnDpj = (TextView) bindings[24];
        this.btnDpjLayout = (RelativeLayout) bindings[23];
        this.btnDsh = (TextView) bindings[21];
        this.btnDshLayout = (RelativeLayout) bindings[20];
        this.btnFengxiang = (ItemOptionView) bindings[57];
        this.btnFxdd = (ItemOptionView) bindings[59];
        this.btnJifeng = (ItemOptionView) bindings[54];
        this.btnMyMsg = (ItemOptionView) bindings[61];
        this.btnMyOrder = (ItemOptionView) bindings[12];
        this.btnMyPingjia = (ItemOptionView) bindings[60];
        this.btnMytuandui = (ItemOptionView) bindings[58];
        this.btnSetting = (ItemOptionView) bindings[63];
        this.btnTixiang = (ItemOptionView) bindings[56];
        this.btnTuikuan = (TextView) bindings[27];
        this.btnTuikuanLayout = (RelativeLayout) bindings[26];
        this.btnYouhuiquan = (ItemOptionView) bindings[48];
        this.btnZhijing = (ItemOptionView) bindings[55];
        this.btnZth = (TextView) bindings[29];
        this.cjkd = (TextView) bindings[32];
        this.collectionLayout = (LinearLayout) bindings[6];
        this.collectionNumber = (TextView) bindings[7];
        this.dd = (TextView) bindings[39];
        this.dd2 = (TextView) bindings[46];
        this.dfh = (TextView) bindings[19];
        this.dfk = (TextView) bindings[16];
        this.dian = (View) bindings[37];
        this.dian2 = (View) bindings[44];
        this.dpj = (TextView) bindings[25];
        this.dsh = (TextView) bindings[22];
        this.gd = (ItemOptionView) bindings[53];
        this.grzl = (ItemOptionView) bindings[50];
        this.imgHeader = (SimpleDraweeView) bindings[1];
        // The tag carried the binding marker used to locate this view, and it is cleared once the
        // view is stored.
        this.imgHeader.setTag(null);
        this.jfLayout = (LinearLayout) bindings[10];
        this.jfNumber = (TextView) bindings[11];
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.myErp = (XGridViewForScrollView) bindings[47];
        this.myPj = (ItemOptionView) bindings[49];
        this.mytoolbarll = (LinearLayout) bindings[13];
        this.shdz = (ItemOptionView) bindings[52];
        this.sj = (TextView) bindings[34];
        this.sj2 = (TextView) bindings[41];
        this.sjx = (TextView) bindings[35];
        this.sjx2 = (TextView) bindings[42];
        this.statusBar = (View) bindings[3];
        this.tkSh = (TextView) bindings[28];
        this.userInfo = (LinearLayout) bindings[5];
        this.wdXx = (TextView) bindings[62];
        this.wl1Layout = (LinearLayout) bindings[33];
        this.wl2Layout = (LinearLayout) bindings[40];
        this.wlImg = (SimpleDraweeView) bindings[31];
        this.xs = (View) bindings[36];
        this.xs2 = (View) bindings[43];
        this.xx = (View) bindings[38];
        this.xx2 = (View) bindings[45];
        this.zhaq = (ItemOptionView) bindings[51];
        this.zjLayout = (LinearLayout) bindings[8];
        this.zjNumber = (TextView) bindings[9];
        this.zxWl = (ItemOptionView) bindings[30];
        // Records this binding on the root so DataBindingUtil can find it from the view.
        this.setRootTag(root);
        // Schedules the first executeBindings pass, so the views show the current user, which is
        // null until setUser is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending user bit 0x1 is replaced by 0x2. Both bits fall
        // under the 0x3 mask in executeBindings, so the views are still written.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setUser and executeBindings use, so it sees the
        // latest value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    /**
     * Stores the user first and then sets bit 0x1, so the next executeBindings pass reads this
     * value. Passing null is allowed and binds null to both views.
     */
    public void setUser(UserInfoEntity User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed, then schedules executeBindings.
        // Several calls before that pass only set the same bit again, so the views end up written
        // from the last user stored.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public UserInfoEntity getUser() {
        return mUser;
    }

    /**
     * Always false, since no observable fields are registered for this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them in one locked step. A setUser arriving during the
        // pass therefore sets a fresh bit and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once into a local, so both views come from the same user even if setUser
        // runs meanwhile.
        final UserInfoEntity user = mUser;
        java.lang.String userHeadPic = null;
        java.lang.String userNickname = null;

        // The 0x3 mask covers both the user bit and the invalidate bit. For example, after
        // invalidateAll the flags are 2, 2 & 3 is non-zero, and the values are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no user, the two strings stay null and the views are set from null.
            if (user != null) {
                // read user.head_pic
                userHeadPic = user.getHead_pic();
                // read user.nickname
                userNickname = user.nickname;
            }
        }
        // Uses the same mask as above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // DataBind.actualImageUri receives the header view and the picture string, which may
            // be null.
            DataBind.actualImageUri(this.imgHeader, userHeadPic);
            TextViewBindingAdapter.setText(this.mboundView2, userNickname);
        }
    }

    /**
     * Uses the default binding component; the four-argument form lets the caller supply its own.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates fragment_my under root and returns the binding made for it, which
     * the cast expects to be this class.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container's layout params apply, and passes the new root to
     * bind for the tag check.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    public static FragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the fragment_my marker, since the slot indexes only fit
     * that layout. A view with a null tag also fails, and the message shows the tag found.
     */
    public static FragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }

}
