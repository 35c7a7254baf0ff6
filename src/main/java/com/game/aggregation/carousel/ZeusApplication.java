package com.game.aggregation.carousel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import ad.sdk.support.AppContext;
import app.makemoney.MakeMoneyMgr;
import app.makemoney.RequestCallback;
import app.mads.banner.DeviceInfo;
import app.network.CommonRemoteProvider;
import reward.AdHost;
import reward.RewardCallback;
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
        ActivityTracker.getInstance().register(this);
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        MakeMoneyMgr.INSTANCE.init(this, new RewardAdLoader("YOUR_TOPON_PLACEMENT_ID_DOUBLE"), new MakeMoneyCallback());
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

        /** Fetches the user's identity from the account server (which saves the user), then answers the callback. */
        public void requestUserId(final RequestCallback callback) {
            CommonRemoteProvider.fetchIdentityId().subscribe(
                    identityId -> callback.onUserId(DeviceInfo.getUserId()),
                    error -> callback.onUserId(""));
        }
    }

    static class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            mTopActivity = activity;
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
        }
    }
}
