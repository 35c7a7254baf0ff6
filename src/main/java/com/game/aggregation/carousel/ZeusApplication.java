package com.game.aggregation.carousel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.game.aggregation.carousel.ad.ToponGameAdAdapter;
import com.st.entertainment.core.api.EntertainmentSDK;
import com.tallefen.account.UserManager;

import ad.sdk.support.AppContext;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.TDOption;
import net.HostProvider;
import app.network.HttpClientHolder;
import app.makemoney.MakeMoneyMgr;
import app.makemoney.RequestCallback;
import app.mads.banner.DeviceInfo;
import reward.AdHost;
import reward.RewardCallback;
import launch.LaunchTaskRunner;
import startup.AppExitTask;
import startup.AppStartTask;
import startup.CacheLoadTask;
import startup.StatsFlushTask;
import startup.StatsInitTask;
import tracker.ActivityTracker;

/**
 * The app's Application: sets up at start what the app's own code expects, and keeps the activity
 * on top for the ad adapters that show their views in it.
 */
public class ZeusApplication extends Application {
    public static Activity mTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ad.sdk.support.AdRequestHelper.sharedProvider = new config.SettingsConfigProvider(); // the Mads SDK reads the cloud config that ConfigCache stores
        // the Mads SDK's service (its saved settings, click reports, the work after a sync), registered under its type
        service.SanService sanService = new com.brivatix.bridge.SanServiceImpl();
        service.ServiceRegistry.register(service.SanService.class, sanService);
        sanService.loadConfig(this);
        ActivityTracker.getInstance().register(this);
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        com.tallefen.net.OkHttpProvider.INSTANCE.inject(HttpClientHolder.client);
        com.braberio.ad.TopOnHelper.getInstance().initTopOn(this);
        com.braberio.ad.AdManagerConfig.getInstance().init(this); // the TopOn ad units, their switches and carousel_ad.db
        MakeMoneyMgr.INSTANCE.init(this, new RewardAdLoader("YOUR_TOPON_PLACEMENT_ID_DOUBLE"), new MakeMoneyCallback());
        // the game SDK's ads: vertical native, vertical banner, horizontal native, horizontal banner
        EntertainmentSDK.setAdAbility(new ToponGameAdAdapter("YOUR_GAME_VERTICAL_NATIVE_ID", "YOUR_GAME_VERTICAL_BANNER_ID",
                "YOUR_GAME_HORIZONTAL_NATIVE_ID", "YOUR_GAME_HORIZONTAL_BANNER_ID"));
        if (com.melrora.base.core.stats.StatsManager.getInstance().items.isEmpty()) {
            com.melrora.base.core.stats.StatsManager.getInstance().items.add(new statsitem.StatsUploader());
        }
        new LaunchTaskRunner(this)
                .add(new CacheLoadTask())
                .add(new StatsInitTask(0))
                .add(new StatsFlushTask())
                .add(new StatsInitTask(1))
                .add(new AppStartTask())
                .start();
        sdk.DeviceInfo.initialized.set(true);
        // the fingerprint SDK, whose black box goes to the reward pages (uploads go to the app's server); the app has
        // no partner code to give it, so its check refuses and the black box is what its fallback gives
        FMAgent.init(new TDOption.Builder().domain(HostProvider.getBaseUrl()).build());
    }

    /** The last page has gone: the app exits (stats flushed, cloud sync "app_exit"). */
    static void onAppExit(Application app) {
        new LaunchTaskRunner(app).add(new StatsFlushTask()).add(new AppExitTask()).start();
    }

    /** The host side of make-money that the task requests report to (a 401 answer refreshes the token). */
    public static class MakeMoneyCallback implements AdHost {
    }

    /** The double-coins reward video of make-money (a TopOn placement), and the user id that doubling needs. */
    public static class RewardAdLoader implements AdHost {
        public final String adUnitId;

        public RewardAdLoader(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Loads the video and shows it once loaded; CoinsTwiceAdListener hears how it ends. */
        public void showRewardVideo(final Activity activity, RewardCallback callback) {
            final CoinsTwiceAdListener listener = new CoinsTwiceAdListener(this, callback);
            final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, adUnitId);
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                boolean rewarded;

                @Override
                public void onRewardedVideoAdLoaded() {
                    listener.onLoaded(adUnitId);
                    rewardVideoAd.show(activity, "double_coins");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    listener.onLoadFail(adUnitId, adError.code);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    listener.onAdImpression(adUnitId);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    listener.onLoadFail(adUnitId, adError.code);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    if (!rewarded) {
                        listener.onInterrupt(adUnitId);
                    }
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    rewarded = true;
                    listener.onCompleted(adUnitId);
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                }
            });
            rewardVideoAd.load();
        }

        /**
         * Answers the saved user id; without one it asks the account side to fetch the identity again
         * (UserManager's token refresh) and answers an empty id, so the plain coins are kept this time.
         */
        public void requestUserId(RequestCallback callback) {
            String userId = DeviceInfo.getUserId();
            if (TextUtils.isEmpty(userId)) {
                UserManager.INSTANCE.refreshToken();
            }
            callback.onUserId(userId);
        }
    }

    static class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            mTopActivity = activity;
            app.wakeup.Dispatcher.getInstance().onPageStart(activity.getClass().getName());
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mTopActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (mTopActivity == activity) {
                mTopActivity = null;
            }
            app.wakeup.Dispatcher.getInstance().onPageEnd(activity.getClass().getName());
            if (app.wakeup.Dispatcher.getInstance().pages.isEmpty()) {
                onAppExit(activity.getApplication());
            }
        }
    }
}
