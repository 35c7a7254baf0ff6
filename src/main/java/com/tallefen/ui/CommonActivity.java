/*
 * Hosts any BaseFragment handed over in-process: launchers cache the fragment instance through
 * AppContext and put the returned key in the intent, and onCreate takes it back out of
 * AppContext.objects and adds it to the content container. If no fragment is found the activity
 * finishes at once. A supplied bundle goes both into the intent extras and onto the fragment as
 * arguments. While a fragment is hosted, a notify callback is registered whose only real work is
 * launching the class named by ConfigUtils.packageName after a login; it is removed in onDestroy.
 * Back presses and activity results are forwarded to the fragment.
 */
package com.tallefen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.braberio.base.BaseActivity;
import com.tallefen.R;
import com.tallefen.me.MePageNotifyManager;
import com.tallefen.me.reward.wall.RewardItem;
import com.tallefen.model.UserInfo;
import com.tallefen.model.continuous.ContinuousItem;
import com.tallefen.model.data.WalletInfo;
import com.tallefen.reward.banner.BannerItem;

import f1.WindowUtil;

import java.util.List;

import ad.sdk.support.AppContext;

import config.ConfigUtils;

public class CommonActivity extends BaseActivity {

    public static final String INTENT_KEY_FRAGMENT = "key_fragment";
    public static Context context;
    public static long mLastRequestSmsTime = 0;
    /**
     * Stays null when the intent carried no fragment key, which makes onCreate finish.
     */
    private BaseFragment mFragment;

    public MePageNotifyManager.NotifyCallback notifyCallback = new MePageNotifyManager.NotifyCallback() {
        @Override
        public void doubleReward(Object o) {

        }

        @Override
        public void avatarUpdated(String url) {

        }

        @Override
        public void nickNameUpdated(String nickName) {

        }

        @Override
        public void loginSuccess(final UserInfo userInfo) {
            try {
                // The launched class is resolved by name from config; a lookup or start failure is
                // printed and ignored.
                Class<?> cls = Class.forName(ConfigUtils.packageName);
                Intent intent = new Intent(CommonActivity.this, cls);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void bannerCompleted(BannerItem bannerItem) {

        }

        @Override
        public void autoTask(List<RewardItem> watchTask) {

        }

        @Override
        public void coinUpdated(WalletInfo walletInfo) {

        }

        @Override
        public void rewardItemUpdate(RewardItem taskItem) {
        }

        @Override
        public void continuousItemUpdate(final ContinuousItem data) {

        }
    };

    /**
     * Builds the intent without starting it; the fragment is cached right away, and the fragment
     * must be non-null when a bundle is given.
     */
    public static Intent getIntent(Context context, BaseFragment fragment, Bundle bundle) {
        Intent intent = new Intent(context, CommonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            fragment.setArguments(bundle);
        }
        intent.putExtra(INTENT_KEY_FRAGMENT, AppContext.cacheFragment(fragment));
        return intent;
    }

    /**
     * Starts without a fragment key, so onCreate finds no fragment and finishes immediately.
     */
    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CommonActivity.class);
        context.startActivity(intent);
    }


    public static void startActivity(Context context, BaseFragment fragment) {
        startActivity(context, fragment, null);
    }

    public static void startActivity(Context context, BaseFragment fragment, Bundle bundle) {
        // A null context returns before anything is cached.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CommonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            fragment.setArguments(bundle);
        }
        intent.putExtra(INTENT_KEY_FRAGMENT, AppContext.cacheFragment(fragment));
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, BaseFragment fragment, int requestCode) {
        startActivityForResult(activity, fragment, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, BaseFragment fragment, Bundle bundle,
                                              int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            fragment.setArguments(bundle);
        }
        intent.putExtra(INTENT_KEY_FRAGMENT, AppContext.cacheFragment(fragment));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the super implementation and then to the hosted fragment directly.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true consumes Back; otherwise the activity handles it normally.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String fragmentKey = getIntent().getStringExtra(INTENT_KEY_FRAGMENT);
        if (!TextUtils.isEmpty(fragmentKey)) {
            // 取出并移除缓存的 Fragment
            Object fragment;
            // Removal under the map's lock makes each key yield its fragment once, even if two
            // readers race.
            synchronized (AppContext.objects) {
                fragment = AppContext.objects.remove(fragmentKey);
            }
            // An object cached under the key that is not a BaseFragment would throw
            // ClassCastException here.
            mFragment = (BaseFragment) fragment;
        }

        setContentView(R.layout.common_fragment_activity);

        WindowUtil.setTransparentStatusBar(getWindow());

        // The key is dropped from the intent after reading, since its cache entry is already gone.
        getIntent().removeExtra(INTENT_KEY_FRAGMENT);
        if (mFragment != null) {
            // The callback is registered only when a fragment is hosted, while onDestroy removes
            // it either way.
            MePageNotifyManager.addCallback(notifyCallback);
            getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, mFragment).commit();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        MePageNotifyManager.removeCallback(notifyCallback);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
