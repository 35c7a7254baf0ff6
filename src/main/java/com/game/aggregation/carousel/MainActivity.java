package com.game.aggregation.carousel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braberio.ad.StartAdView;
import com.game.aggregation.carousel.business.fragment.HomeFragment;
import com.game.aggregation.carousel.business.fragment.IntegrationWallFragment;
import com.game.aggregation.carousel.business.fragment.MeFragment;
import com.game.aggregation.carousel.databinding.ActivityMainBinding;
import com.game.aggregation.carousel.score.view.RewardBoxView;
import com.game.aggregation.carousel.widget.TabView;
import com.tallefen.me.RewardCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.ServiceFactory;
import app.network.UserApi;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The launcher: a pager with the tabs Home (H5 games), Rewards wall and Me, and the floating reward box
 * (its task from the gateway, "user_task" 30002; a tap plays its video). On the first start the Rewards
 * wall shows the new user's reward.
 */
public class MainActivity extends AppCompatActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_SCORE = 1;
    public static final int TAB_ME = 2;
    public static final int BIZ_REWARD_BOX_TASK = 30002;

    private ActivityMainBinding mBinding;
    private final List<Fragment> mFragments = new ArrayList<>();
    private TabView[] mTabs;
    private RewardBoxView mRewardBox;
    private StartAdView mLaunchSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        showLaunchSplash();

        mFragments.add(HomeFragment.newInstance());
        mFragments.add(IntegrationWallFragment.newInstance(""));
        mFragments.add(MeFragment.newInstance(""));
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkTab(position);
            }
        });

        mBinding.carouselHome.setTab(getString(R.string.tab_home), R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected);
        mBinding.carouselIntegrationWall.setTab(getString(R.string.tab_rewards), R.drawable.ic_tab_rewards, R.drawable.ic_tab_rewards_selected);
        mBinding.carouselMe.setTab(getString(R.string.tab_me), R.drawable.ic_tab_me, R.drawable.ic_tab_me_selected);
        mBinding.tab2.setVisibility(View.GONE);
        mTabs = new TabView[]{mBinding.carouselHome, mBinding.carouselIntegrationWall, mBinding.carouselMe};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        checkTab(TAB_HOME);

        mRewardBox = findViewById(R.id.flRewardBox);
        mRewardBox.setOnClickListener(v -> mRewardBox.loadRewardAd());
        requestRewardBoxTask();
        mBinding.getRoot().post(this::showNewUserReward);
    }

    /** The launch splash over the tabs (flashadview): the own DSP's splash or its TopOn placement; it goes when it ends. */
    private void showLaunchSplash() {
        mLaunchSplash = new StartAdView(this);
        mBinding.flashadview.addView(mLaunchSplash);
        mBinding.flashadview.setVisibility(View.VISIBLE);
        mLaunchSplash.setFlashCallback((view, interacted) -> mBinding.flashadview.setVisibility(View.GONE));
        mLaunchSplash.initDataAd(this);
    }

    @Override
    protected void onDestroy() {
        mLaunchSplash.onDestory();
        super.onDestroy();
    }

    private void requestRewardBoxTask() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", BIZ_REWARD_BOX_TASK);
        ServiceFactory.getService(UserApi.class).getRewardBoxTask(requestMap)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe(rsp -> {
                    if (rsp.isSuccess()) {
                        RewardBoxView.updateRewardBoxState(mRewardBox, rsp.data);
                    }
                }, e -> Log.e("MainActivity", "reward box task: " + e));
    }

    /** Until the new user's reward was shown once, the Rewards wall asks for it and shows it. */
    private void showNewUserReward() {
        Fragment wall = mFragments.get(TAB_SCORE);
        if (RewardCacheManager.getShowNewUserDialogCount() == 0 && wall.isAdded() && !isFinishing()) {
            ((IntegrationWallFragment) wall).showDialogNewUser();
        }
    }

    public void selectTab(int index) {
        mBinding.viewPager.setCurrentItem(index, false);
        checkTab(index);
    }

    private void checkTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setChecked(i == index);
        }
        mBinding.gameHeaderTitle.setText(index == TAB_HOME ? getString(R.string.app_name) : "");
    }

    /** Shows the Rewards wall tab. */
    public void toScorePage() {
        selectTab(TAB_SCORE);
    }

    /** The Rewards wall page asked to close: back to the Home tab. */
    public void hideMoney() {
        selectTab(TAB_HOME);
    }

    @Override
    public void onBackPressed() {
        Fragment current = mFragments.get(mBinding.viewPager.getCurrentItem());
        if (current instanceof HomeFragment && ((HomeFragment) current).h5NeedBack()) {
            ((HomeFragment) current).goBackH5();
            return;
        }
        super.onBackPressed();
    }
}
