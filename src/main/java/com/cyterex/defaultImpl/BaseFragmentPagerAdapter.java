/*
 * Pager adapter over a replaceable list of fragments that also records, per position, the fragment
 * instance the pager actually used. instantiateItem stores whatever the superclass returns, which
 * can be a fragment the FragmentManager already holds rather than the list entry, and
 * getCurrentFragment reads from that map. setItems swaps the list and notifies the pager, and
 * getItemPosition reports POSITION_NONE for fragments no longer in the list so their pages are
 * dropped.
 */
package com.cyterex.defaultImpl;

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

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "UI.PagerAdapter";
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();
    private final Map<Integer, Fragment> map = new HashMap<>();
    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragments.addAll(fragments);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    /**
     * Builds a tag from its parts, e.g. position 2 and id 5 give "android:switcher:2:5".
     */
    public static String fragmentName(int position, long id) {
        return "android:switcher:" + position + ":" + id;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object == null) {
            return;
        }
        if (position == mFragments.size()) {
            try {
                FragmentTransaction trans = mFragmentManager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commitAllowingStateLoss();
            } catch (Exception e) {
                Log.e(TAG, "catch Exception about destroyItem", e);
            }
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * 通过position获取到当前的 fragment
     */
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
        if (!mFragments.contains(object)) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The map keeps the last instance seen per position and is never cleared, so it can hold
        // fragments from an earlier list.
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
            Log.e(TAG, "catch NullPointerException about performPendingDeferredStart", e);
        }
    }
}
