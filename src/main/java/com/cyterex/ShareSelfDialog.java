/*
 * Bottom sheet dialog fragment with two tabs, each a ShareTabFragment in a ViewPager, given
 * share_type 1 or 2 as an argument. The content view is inflated at the full display height and
 * the sheet is set to collapsed in onStart. Tabs and pager stay in step in both directions, and
 * selected and unselected tab labels get different text colors. A cell click in either tab reaches
 * the same callback, which dismisses the dialog.
 */
package com.cyterex;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import l1.CellItem;

import com.cyterex.view.TabAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import share.CellClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShareSelfDialog extends BottomSheetDialogFragment {
    private View mContentView;
    private BottomSheetBehavior mBehavior;
    /**
     * Shared by both tab fragments; it dismisses the dialog whatever item or type is clicked.
     */
    private final CellClickListener callback = this::dismissOnCallback;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Order matches the tabs: index 0 is the first tab added in initTabs, index 1 the second.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onStart needs its parent to find the bottom sheet behavior.
        mContentView = getContentView();
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the content view sits inside the dialog's bottom sheet container;
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent's layout params
        // carry no BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from((View) mContentView.getParent());
        // Collapsed shows only the peek height, even though the content is as tall as the screen.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Log.d("shareDialog","onStart: ");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.b_share_BottomSheetDialogAnim);
        }
        return dialog;
    }

    private void dismissOnCallback(CellItem item, int type) {
        dismissAllowingStateLoss();
    }

    private View getContentView() {
        View rootView = View.inflate(getContext(), R.layout.b_share_share_self_dialog_fragment, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The display height in pixels replaces MATCH_PARENT, so the sheet's content is a full
        // screen tall.
        int height = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_Pager);
        initTabs();
        initPager();
    }

    private void initTabs() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_color_green));
        // Pager swipes update the selected tab through this listener, while tab taps move the
        // pager through tabListener below.
        mViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // getCustomView is non-null because every tab added below gets a view from
                // createTabView. The listener is registered before the tabs, so adding the first
                // tab as selected fires this and colors its label while the pager still has no
                // adapter.
                TextView textView = mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.name);
                textView.setTextColor(getResources().getColor(R.color.color_191919));
                // Passing false switches pages without the smooth-scroll animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                TextView textView = mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.name);
                textView.setTextColor(getResources().getColor(R.color.common_textcolor_999999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.addOnTabSelectedListener(tabListener);
        TabLayout.Tab tab1 = mTabLayout.newTab();
        tab1.setCustomView(createTabView(getResources().getString(R.string.b_share_share_apk)));
        // The first tab is added as selected and the second as unselected, so the dialog opens on
        // the first page.
        mTabLayout.addTab(tab1, true);

        TabLayout.Tab tab2 = mTabLayout.newTab();
        tab2.setCustomView(createTabView(getResources().getString(R.string.b_share_share_url)));
        mTabLayout.addTab(tab2, false);
    }

    private View createTabView(String name) {
        View view = View.inflate(getContext(), R.layout.b_share_tab_item_layout, null);
        TextView textView = view.findViewById(R.id.name);
        textView.setText(name);
        return view;
    }

    private void initPager() {
        ShareTabFragment fragment1 = new ShareTabFragment();
        fragment1.setCallback(callback);
        Bundle bundle1 = new Bundle();
        // share_type 1 goes to the first page and 2 to the second; both pages get the same dismiss
        // callback.
        bundle1.putInt("share_type", 1);
        fragment1.setArguments(bundle1);
        mFragments.add(fragment1);

        ShareTabFragment fragment2 = new ShareTabFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("share_type", 2);
        fragment2.setCallback(callback);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment2);

        // The child fragment manager is used because the pages are fragments nested inside this
        // dialog fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
    }
}
