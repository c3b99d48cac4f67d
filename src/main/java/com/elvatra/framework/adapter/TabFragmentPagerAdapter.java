/*
 * Feeds a ViewPager from a fixed list of platform Fragments and titles. instantiateItem and
 * destroyItem only queue attach, add, remove and detach steps on one transaction held in
 * mCurTransaction. finishUpdate commits that transaction, runs it at once and clears the field.
 * setPrimaryItem moves menu visibility and the user-visible hint to the current page. A page that
 * leaves is detached, so the same instance is reattached when it returns.
 */
package com.elvatra.framework.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 标签页适配器：每页一个 android.app.Fragment，离开的页只 detach 不销毁
 */
public class TabFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments;
    /**
     * Indexed by position like mFragments, so it needs at least as many entries or getPageTitle
     * throws.
     */
    private final List<String> mTitles;
    /**
     * Opened lazily by the first instantiate or destroy call in an update pass, and null between
     * passes.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        mFragmentManager = fm;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = mFragments.get(position);
        if (fragment.isDetached()) {
            mCurTransaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            // The tag is built from the container id and the position: id 7 and position 2 give
            // "android:switcher:7:2", so a fragment restored under that tag can be found.
            String tag = "android:switcher:" + container.getId() + ":" + position;
            // 页面重建后恢复出来的旧 Fragment 不再使用，换成列表里的
            Fragment old = mFragmentManager.findFragmentByTag(tag);
            if (old != null && old != fragment) {
                mCurTransaction.remove(old);
            }
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            // Runs the commit now so each fragment's view exists before isViewFromObject compares
            // it.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
