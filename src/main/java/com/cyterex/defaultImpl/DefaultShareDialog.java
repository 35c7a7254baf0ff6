/*
 * Bottom-sheet dialog with up to two tabs, each a DefaultShareTabFragment in a ViewPager: type 1
 * shares a file path and type 2 an invite link. onCreateDialog reads "pve_cur" and the restored
 * shareWithChannel flag before onCreateView builds the content; initView wires the header, tabs
 * and an empty pager adapter, then loadData hands the arguments to ShareDialogViewModel. Its
 * LiveData observers add one tab fragment per path or URL value, and when the IsShareSelf value
 * arrives they create the tab headers and push the fragments collected so far into the adapter.
 * mListener goes to every tab fragment and by default just dismisses the dialog.
 */
package com.cyterex.defaultImpl;

import display.DisplayUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cyterex.R;
import com.cyterex.defaultImpl.viewmodel.ShareDialogViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import callback.ItemListener;
import ad.sdk.support.AppContext;

import java.util.ArrayList;
import java.util.List;

public class DefaultShareDialog extends ViewPagerBottomSheetDialogFragment {
    private BottomSheetBehavior            mBehavior;
    private View                           mContentView;
    private ViewPager mViewPager;
    private ShareDialogViewModel           mShareDialogViewModel;
    private BaseFragmentPagerAdapter       mBaseFragmentPagerAdapter;
    /**
     * Filled by the observers in arrival order; setItems copies it into the adapter, so fragments
     * added later are not shown until setItems runs again.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private ItemListener<Object> mListener = new ItemListener<Object>() {
        @Override
        public void onResult(Object object) {
            dismiss();
        }
    };
    /**
     * Value of the "pve_cur" argument, read in onCreateDialog and passed on to every tab fragment.
     */
    private String prvCur;

    /**
     * Passed to each tab fragment; it is also saved and restored, because a fragment recreated by
     * the framework goes through the no-argument constructor and loses the constructor value.
     */
    private boolean shareWithChannel;

    /**
     * The fragment gets the listener the field holds at this moment, so a later setmListener call
     * does not reach fragments already created.
     */
    private void addTabFragment(int type, String key) {
        DefaultShareTabFragment fragment = new DefaultShareTabFragment();
        fragment.setShareWithChannel(shareWithChannel);
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", type);
        bundle.putString("key_string", key);
        bundle.putString("pve_cur", prvCur);
        fragment.setArguments(bundle);
        fragment.setListener(mListener);
        mFragments.add(fragment);
    }

    private View createTabView(String text) {
        View view = View.inflate(getContext(), R.layout.framework_socialshare_tab_item_layout, null);
        TextView view1 = view.findViewById(R.id.name);
        view1.setText(text);
        return view;
    }

    /**
     * Forces the content to the full screen height with explicit layout params, then wires the
     * views before loadData feeds the view model.
     */
    private View getContentView() {
        View view = View.inflate(getContext(), R.layout.framework_socialshare_dialog_layout, null);
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.height = getScreenHeight(AppContext.context);
        view.setLayoutParams(params);
        mContentView = view;
        initView(view);
        loadData();
        return view;
    }

    public DefaultShareDialog() {
    }

    public DefaultShareDialog(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getDisplayMetrics(context).heightPixels;
    }

    private void initPager() {
        mBaseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mBaseFragmentPagerAdapter);

    }

    /**
     * The file tab is always added and selected; the link tab is added only when isShare is true,
     * and otherwise the whole tab strip is hidden.
     */
    private void initTabLayout(boolean isShare) {
        TabLayout.Tab tab = mTabLayout.newTab();
        final View tabView = createTabView(getResources().getString(R.string.share_apk));
        tab.setCustomView(tabView);
        mTabLayout.addTab(tab, true);
        if (isShare) {
            tab = mTabLayout.newTab();
            final View view = createTabView(getResources().getString(R.string.share_url));
            tab.setCustomView(view);
            mTabLayout.addTab(tab, false);
        }
        mTabLayout.setVisibility(isShare ? View.VISIBLE : View.GONE);
    }

    private void initTabs() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.style_color));
        mViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // After a page change the sheet behavior is asked to find the new page's scrolling child,
        // posted so it runs after the pager has updated.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager != null && behavior != null) {
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            behavior.updateScrollingChild();
                        }
                    });
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A selected tab's title turns dark and an unselected one grey, and selecting a tab jumps
        // the pager without animation; with the page listener above, tabs and pages follow each
        // other both ways.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                int position = tabLayout.getPosition();
                final View view = mTabLayout.getTabAt(position).getCustomView();
                TextView tvTitle = view.findViewById(R.id.name);
                tvTitle.setTextColor(getResources().getColor(R.color.color_191919));
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
                int position = tabLayout.getPosition();
                final View view = mTabLayout.getTabAt(position).getCustomView();
                TextView tvTitle = view.findViewById(R.id.name);
                tvTitle.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {

            }
        });
    }

    private void initTitle(View view) {
        ImageView imageView = view.findViewById(R.id.title_icon);
        // The header shows the app's own icon and label, each only when a context and application
        // info are available.
        if (getContext() != null && getContext().getApplicationInfo() != null) {
            imageView.setImageResource(getContext().getApplicationInfo().icon);
        }
        TextView textView = view.findViewById(R.id.title_text);
        if (getContext() != null && getContext().getApplicationInfo() != null) {
            textView.setText(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
        }

        TextView titleContent = view.findViewById(R.id.title_content);

        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_Pager);

    }

    /**
     * Order matters: the view model must exist before registerObserver, and initTitle looks up the
     * tab layout and pager that initTabs and initPager then use.
     */
    private void initView(View view) {
        initViewModel();
        initTitle(view);
        initTabs();
        initPager();
        registerObserver();
    }

    private void initViewModel() {
        mShareDialogViewModel = new ViewModelProvider(this).get(ShareDialogViewModel.class);
    }

    private void loadData() {
        mShareDialogViewModel.setData(getArguments());
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed; each path
     * or URL value adds a new fragment of type 1 or 2.
     */
    private void registerObserver() {
        mShareDialogViewModel.getFilePath().observe(getViewLifecycleOwner(), path -> addTabFragment(1, path));
        mShareDialogViewModel.getInviteUrl().observe(getViewLifecycleOwner(), url -> addTabFragment(2, url));
        mShareDialogViewModel.IsShareSelf().observe(getViewLifecycleOwner(), value -> {
            initTabLayout(value);
            mBaseFragmentPagerAdapter.setItems(mFragments);
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ViewPagerBottomSheetDialog dialog = new ViewPagerBottomSheetDialog(getContext(), getTheme());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetDialogAnim);
        }
        prvCur = getArguments().getString("pve_cur", "");
        if (savedInstanceState != null) {
            shareWithChannel = savedInstanceState.getBoolean("share_with_channel", shareWithChannel);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getContentView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("share_with_channel", shareWithChannel);
    }

    @Override
    public int setLayoutId() {
        return 0;
    }

    public void setShareWithChannel(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }

    /**
     * Must be called before the view is created for tab fragments to get this listener, since
     * addTabFragment reads the field when each fragment is made.
     */
    public void setmListener(ItemListener<Object> mListener) {
        this.mListener = mListener;
    }
}
