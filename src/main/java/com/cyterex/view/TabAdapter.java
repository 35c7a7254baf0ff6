/*
 * Pages through a list of fragments and keeps only the current one resumed. instantiateItem
 * records each fragment by position so getCurrentFragment can return it later. setItems swaps the
 * list, and getItemPosition makes pages whose fragment is gone from the list rebuild.
 * setPrimaryItem and the removal transaction in destroyItem log exceptions instead of throwing
 * them.
 */
package com.cyterex.view;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class TabAdapter extends FragmentPagerAdapter {

    private static final String TAG = "UI.PagerAdapter";

    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Position-to-fragment cache filled by instantiateItem; entries are only overwritten, never
     * removed, so after setItems it can still hold fragments from the old list.
     */
    private final Map<Integer, Fragment> map = new HashMap<>();

    public TabAdapter(FragmentManager fragmentManager,
            List<? extends Fragment> fragments) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fragmentManager;
        mFragments.addAll(fragments);
    }

    /**
     * Matches the tag format FragmentPagerAdapter gives its fragments, e.g. view id 5 and item id
     * 2 give "android:switcher:5:2".
     */
    public static String fragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only a page whose position equals the list size, one past the last index, is removed and
        // passed to the superclass. With 3 fragments only position 3 qualifies, and every other
        // position stays attached.
        if (object != null && position == mFragments.size()) {
            try {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.remove((Fragment) object);
                // commitAllowingStateLoss lets the removal go through even after the host's state
                // has been saved.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Logger.log(Log.ERROR, TAG, "catch Exception about destroyItem", e);
            }
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        // A fragment missing from the current list returns POSITION_NONE, so the pager drops its
        // page after notifyDataSetChanged; fragments still present keep the superclass answer,
        // POSITION_UNCHANGED.
        return index == -1 ? POSITION_NONE : super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may reuse a fragment already held by the FragmentManager under its tag,
        // so the map stores whichever instance is actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    public void setItems(List<? extends Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            super.setPrimaryItem(container, position, object);
        } catch (Exception e) {
            Logger.log(Log.ERROR, TAG, "catch NullPointerException about performPendingDeferredStart", e);
        }
    }
}
