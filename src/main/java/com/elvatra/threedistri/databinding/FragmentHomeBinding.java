/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * directly. The static inflate and bind methods produce an instance. The constructor has the
 * library walk the view tree once into a slot array, then casts each slot into a public final
 * field. The binding declares no variables, so it marks and clears its dirty flag but never writes
 * anything into the views.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.threedistri.R;

public class FragmentHomeBinding extends ViewDataBinding {

  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root,
   * so the ids take slots 1 to 13.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgfjdaf, 3);
    sViewsWithIds.put(R.id.btn_search, 4);
    sViewsWithIds.put(R.id.shao_ma, 5);
    sViewsWithIds.put(R.id.top, 6);
    sViewsWithIds.put(R.id.zb_fl, 7);
    sViewsWithIds.put(R.id.mTabLayout, 8);
    sViewsWithIds.put(R.id.jin_xuan_layout, 9);
    sViewsWithIds.put(R.id.jin_xuan, 10);
    sViewsWithIds.put(R.id.zk_layout, 11);
    sViewsWithIds.put(R.id.zk, 12);
    sViewsWithIds.put(R.id.mViewPager, 13);
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows it to 0x1; any nonzero value
   * means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  // views
  public final RelativeLayout btnSearch;
  public final ImageView imgfjdaf;
  public final TextView jinXuan;
  public final LinearLayout jinXuanLayout;
  public final TabLayout mTabLayout;
  public final ViewPager mViewPager;
  private final LinearLayout rootLayout;
  public final ImageView shaoMa;
  public final View statusBar;
  public final Toolbar toolbar;
  public final RelativeLayout top;
  public final RelativeLayout zbFl;
  public final ImageView zk;
  public final LinearLayout zkLayout;

  public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 14 slots are the root plus the 13 ids above; a slot whose id is not found in the layout
    // stays null.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    // Each cast must match the view class used in the layout, or construction fails with
    // ClassCastException.
    this.btnSearch = (RelativeLayout) bindings[4];
    this.imgfjdaf = (ImageView) bindings[3];
    this.jinXuan = (TextView) bindings[10];
    this.jinXuanLayout = (LinearLayout) bindings[9];
    this.mTabLayout = (TabLayout) bindings[8];
    this.mViewPager = (ViewPager) bindings[13];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the root held in slot 0; bind below checks that tag, so the same view
    // cannot pass bind a second time.
    this.rootLayout.setTag(null);
    this.shaoMa = (ImageView) bindings[5];
    this.statusBar = (View) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    this.top = (RelativeLayout) bindings[6];
    this.zbFl = (RelativeLayout) bindings[7];
    this.zk = (ImageView) bindings[12];
    this.zkLayout = (LinearLayout) bindings[11];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the single flag bit dirty and asks for a rebind, which ends in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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

  /**
   * No variables exist, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and resets the flags under the lock, so hasPendingBindings turns false; there is nothing
   * to bind, so the value read is not used.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, com.elvatra.threedistri.R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, then goes through bind, so the layout tag check applies.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.elvatra.threedistri.R.layout.fragment_home, null, false), bindingComponent);
  }
  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this tag; any other tag, or none, throws with the tag that was
    // found.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
}
