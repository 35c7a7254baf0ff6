/*
 * Implements the game platform's IAdAbility hooks with TopOn ads: native loading ads for portrait
 * and landscape, top banners for both orientations, and rewarded video. Each view request inflates
 * a layout, sizes the ad from the screen or the given width, and starts loading. The finished view
 * reaches the caller's AdViewCallback only on success, and a missing context, top activity or ad
 * id ends the call with no callback. The rewarded paths are gated by the remote
 * "game_reward_switch" flag; when it is off, they report success at once instead of playing a
 * video. The preload, clear, H5-start and page-transition hooks are no-ops.
 */
package com.game.aggregation.carousel.ad;

import display.DisplayUtil;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.braberio.ad.AdBannerItemView;
import com.braberio.ad.AdDialogManager;
import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.ZeusApplication;
import com.st.entertainment.core.api.IAdAbility;
import com.st.entertainment.core.net.EItem;

import adcallback.AdViewCallback;
import adcallback.RewardResultCallback;
import adcallback.RewardVideoCallback;

import java.util.HashMap;

import gamepage.GamePageState;

import adlistener.BannerAdListener;

import topon.RewardAdListener;
import topon.TopOnRewardUtils;

import remoteconfig.RemoteConfig;

import ad.sdk.support.AppContext;

import stats.AdStatTracker;

import io.reactivex.rxjava3.functions.Consumer;

import tracking.EventTracker;

public class ToponGameAdAdapter implements IAdAbility {

    /**
     * Written by the rewarded-video listener in showCustomVerticalLoadingAd and returned by that
     * method. Load and play failures set it false, while every other listener event except a click
     * sets it true, as does a call made with the switch off. It starts false.
     */
    public boolean adShow = false;

    //竖屏原生广告id
    private String mVerticalNativeId;
    //竖屏banner广告id
    private String mVerticalBannerId;
    //横屏原生广告id
    private String mHorizontalNativeId;
    //横屏banner广告id
    private String mHorizontalBannerId;

    /**
     * Any id may be null or empty; the getter that needs it then returns without calling its
     * callback.
     */
    public ToponGameAdAdapter(String verticalAdNativeId, String verticalAdBannerId, String horizontalAdNativeId, String horizontalAdBannerId) {
        mVerticalNativeId = verticalAdNativeId;
        mVerticalBannerId = verticalAdBannerId;
        mHorizontalNativeId = horizontalAdNativeId;
        mHorizontalBannerId = horizontalAdBannerId;
    }

    /**
     * No-op; nothing is released or reset here, adShow included.
     */
    @Override
    public void clear() {

    }

    /**
     * The preload hooks do nothing, so each ad is loaded only when its getter is called.
     */
    @Override
    public void preloadVerticalLoadingAd(EItem item) {

    }

    /**
     * Starts a TopOn rewarded load-and-show when the remote switch is on. It returns adShow as it
     * stands when loadAndShow returns, so listener events that arrive afterwards only change what
     * later calls return.
     */
    @Override
    public boolean showCustomVerticalLoadingAd(int hight, @Nullable EItem item) {
        Log.d("gg", "==toponadapter=showCustomVerticalLoadingAd==" + "mTopActivity==" + ZeusApplication.mTopActivity + "==id====");
        // Without a top activity no ad is attempted, and false is returned without touching
        // adShow.
        if (ZeusApplication.mTopActivity == null) {
            return false;
        }
        if (RemoteConfig.get().getBoolean("game_reward_switch")) {
            TopOnRewardUtils.getInstance().loadAndShow("showCustomVerticalLoadingAd", new RewardAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("devlog_game_reward", "preload_game_reward_success_3");
                    adShow = true;
                    // When TopOnRewardUtils reports preloadState 2, the loaded ad is shown
                    // explicitly through showPreloaded under a second placement tag.
                    if (TopOnRewardUtils.getInstance().preloadState == 2) {
                        Log.e("devlog_game_reward", "un_preload_show3");
                        TopOnRewardUtils.getInstance().showPreloaded("showCustomVerticalLoadingAd_2");
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    adShow = false;
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    adShow = true;
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    adShow = true;
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    adShow = false;
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    adShow = true;
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    adShow = true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    // A click only sends a tracking event and leaves adShow unchanged.
                    EventTracker.track("YOUR_EVENT_TOKEN");
                }

            });
        } else {
            // With the switch off no video is requested, and the call returns true.
            adShow = true;
        }

        return adShow;

    }

    /**
     * Loading dialogs are not handled here; this method and dismissAdLoading both return false.
     */
    @Override
    public boolean showAdLoading(@NonNull FragmentActivity activity, @Nullable String adId) {
        return false;
    }

    @Override
    public boolean dismissAdLoading(@NonNull FragmentActivity activity) {
        return false;
    }

    @Override
    public void preloadVerticalBannerAd(EItem item) {

    }

    /**
     * Builds the portrait native loading ad, as wide as the screen minus 72dp and 16:9 tall,
     * capped at hight. For example, on a 1080px screen where 72dp is 216px, the width is 864px and
     * the height is 864 * 1600 / 900 = 1536px, which a hight of 1200 cuts to 1200.
     */
    @Override
    public void getDefaultVerticalLoadingAd(@NonNull final ViewGroup container, @NonNull final AdViewCallback getViewCallback, int hight, @NonNull EItem item) {
        final View contentView;
        Log.d("gg", "==toponadapter=getDefaultVerticalLoadingAd==" + "content==" + AppContext.context + "==id====" + mVerticalNativeId);
        // With no context or no native id the method returns before getViewCallback is called, so
        // the caller gets no view.
        if (AppContext.context == null || TextUtils.isEmpty(mVerticalNativeId)) {
            return;
        }
        // Inflated without a parent; contentView is handed to getViewCallback rather than added to
        // container here.
        contentView = LayoutInflater.from(AppContext.context).inflate(R.layout.ad_component_layout_vertical_loading_ad, null);
        AdNativeVerticalLoadingView nativeView = contentView.findViewById(R.id.item_normal_ad);
        int adWidth = DisplayUtil.getDisplayMetrics(AppContext.context).widthPixels - Analytics.dpToPx(72.0F);
        // Multiplying before dividing keeps integer precision. The computed width only feeds this
        // height, because the params below use MATCH_PARENT for width.
        int adHeight = adWidth * 1600 / 900;
        if (adHeight >= hight) {
            adHeight = hight;
        }
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
        nativeView.setLayoutParams(layoutParams);
        nativeView.startLoadAd(mVerticalNativeId, "/game/verticalLoadingAd");
        // The view is delivered only from successResult, and onLoading and onLoadFail do nothing,
        // so after a failed load the caller never hears back.
        nativeView.setCallAdResult(new AdBannerItemView.CallAdResult() {
            @Override
            public void successResult() {
                if (getViewCallback != null) {
                    getViewCallback.onViewReady(contentView);
                }
            }

            @Override
            public void onLoading() {
            }

            @Override
            public void onLoadFail() {

            }
        });

    }

    @Override
    public void preloadHorizontalLoadingAd(EItem item) {

    }

    @Override
    public void getHorizontalLoadingAd(@NonNull final AdViewCallback getViewCallback, final int width, int height, @NonNull EItem item) {
        final View contentView;
        Log.d("gg", "==toponadapter=getHorizontalLoadingAd=" + "content==" + AppContext.context + "==id====" + mHorizontalNativeId);
        // With no context or no native id the method returns before getViewCallback is called.
        if (AppContext.context == null || TextUtils.isEmpty(mHorizontalNativeId)) {
            return;
        }
        contentView = LayoutInflater.from(AppContext.context).inflate(R.layout.ad_component_layout_horizontal_loading_ad, null);
        AdNativeHorizontalLoadingView nativeView = contentView.findViewById(R.id.item_native_ad_horizontal_ctr);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int adHeight = width * 100 / 640;
        layoutParams.height = adHeight;
        layoutParams.width = width;
        Log.d("gg", "==toponadapter=getHorizontalLoadingAd=" + "adWidth==" + width + "==adWidth * height / width====" + adHeight);
        nativeView.setLayoutParams(layoutParams);
        // Enters the horizontal-loading scenario through ATBannerView before the native load
        // starts.
        ATBannerView.entryAdScenario("YOUR_HORIZONTAL_LOADING_SCENARIO_ID", "YOUR_HORIZONTAL_LOADING_SCENARIO_ID");
        nativeView.startLoadAd(mHorizontalNativeId, "/game/horizontalLoadingAd");
        // As in the portrait path, only a successful load reaches getViewCallback.
        nativeView.setCallAdResult(new AdBannerItemView.CallAdResult() {
            @Override
            public void successResult() {
                if (getViewCallback != null) {
                    getViewCallback.onViewReady(contentView);
                }
            }

            @Override
            public void onLoading() {
            }

            @Override
            public void onLoadFail() {

            }
        });
    }

    @Override
    public void preloadHorizontalBannerAd(EItem item) {

    }

    /**
     * Builds the top banner for landscape pages. It is inflated against the top activity and
     * loaded through AdDialogManager into the layout's FrameLayout, with the adaptive width set to
     * the full screen width in pixels.
     */
    @Override
    public void getHorizontalBannerAd(@NonNull final AdViewCallback getViewCallback, EItem item) {
        final View contentView;
        Log.d("gg", "==toponadapter=getHorizontalBannerAd=" + "mTopActivity==" + ZeusApplication.mTopActivity + "==id====" + mHorizontalBannerId);
        // With no top activity or no banner id the method returns before getViewCallback is
        // called.
        if (ZeusApplication.mTopActivity == null || TextUtils.isEmpty(mHorizontalBannerId)) {
            return;
        }
        contentView = LayoutInflater.from(ZeusApplication.mTopActivity).inflate(R.layout.ad_component_layout_horizontal_banner_top, null);
        FrameLayout bannerContainer = contentView.findViewById(R.id.ad_item_banner_horizontal);
        HashMap<String, Object> localParams = new HashMap<>();
        // These adaptive settings go to showBannerAd as local parameters, together with a
        // MATCH_PARENT by WRAP_CONTENT banner layout.
        localParams.put("adaptive_type", 0);
        localParams.put("adaptive_orientation", 0);
        localParams.put("adaptive_width", ZeusApplication.mTopActivity.getResources().getDisplayMetrics().widthPixels);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdDialogManager.getInstance().showBannerAd(mHorizontalBannerId, bannerContainer, localParams, bannerLayoutParams, ZeusApplication.mTopActivity, new BannerAdListener() {
            @Override
            public void onLoaded(String adUnitId) {
                // On load, the unit is passed to AdStatTracker's CCenable before the view is
                // delivered; failure, show and close events are ignored.
                AdStatTracker.Holder.instance.CCenable(adUnitId);
                if (getViewCallback != null) {
                    getViewCallback.onViewReady(contentView);
                }
            }

            @Override
            public void onLoadFail(String adUnitId, String errorCode) {

            }

            @Override
            public void onAdShow(String adUnitId) {

            }

            @Override
            public void onAdClose(String adUnitId) {

            }
        });
    }

    /**
     * Works like getHorizontalBannerAd but with the portrait layout and id, and it also enters the
     * vertical-banner scenario before loading.
     */
    @Override
    public void getVerticalBannerAd(@NonNull final AdViewCallback getViewCallback, EItem item) {
        final View contentView;
        Log.d("gg", "==toponadapter=getVerticalBannerAd=" + "mTopActivity==" + ZeusApplication.mTopActivity + "==id====" + mVerticalBannerId);
        if (ZeusApplication.mTopActivity == null || TextUtils.isEmpty(mVerticalBannerId)) {
            return;
        }
        contentView = LayoutInflater.from(ZeusApplication.mTopActivity).inflate(R.layout.ad_component_layout_vertical_banner_top, null);
        FrameLayout bannerContainer = contentView.findViewById(R.id.ad_item_banner_vertical);
        HashMap<String, Object> localParams = new HashMap<>();
        localParams.put("adaptive_type", 0);
        localParams.put("adaptive_orientation", 0);
        localParams.put("adaptive_width", ZeusApplication.mTopActivity.getResources().getDisplayMetrics().widthPixels);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ATBannerView.entryAdScenario("YOUR_VERTICAL_BANNER_SCENARIO_ID", "YOUR_VERTICAL_BANNER_SCENARIO_ID");
        AdDialogManager.getInstance().showBannerAd(mVerticalBannerId, bannerContainer, localParams, bannerLayoutParams, ZeusApplication.mTopActivity, new BannerAdListener() {
            @Override
            public void onLoaded(String adUnitId) {
                // The same order as the landscape banner: the unit goes to CCenable, then the view
                // goes to the caller.
                AdStatTracker.Holder.instance.CCenable(adUnitId);
                if (getViewCallback != null) {
                    getViewCallback.onViewReady(contentView);
                }
            }

            @Override
            public void onLoadFail(String adUnitId, String errorCode) {

            }

            @Override
            public void onAdShow(String adUnitId) {

            }

            @Override
            public void onAdClose(String adUnitId) {

            }
        });
    }

    /**
     * No-op; the consumer is never called, so nothing is filled before an H5 game starts.
     */
    @Override
    public void fillH5GameStartAd(@NonNull FragmentActivity activity, @NonNull EItem item, @NonNull Consumer<GamePageState> consumer) {

    }

    /**
     * The page-enter and page-exit hooks do nothing.
     */
    @Override
    public void onGamePageIn(@Nullable EItem item) {

    }

    @Override
    public void onGamePageOut(@Nullable EItem item) {

    }

    /**
     * Plays a rewarded video for the game. TopOn listener events are mapped onto two callbacks:
     * load success and both kinds of failure go to resultCallback, while impression, reward, click
     * and close go to videoInternalCallback.
     */
    @Override
    public void startRewardVideoPage(@NonNull final RewardResultCallback resultCallback, @NonNull final RewardVideoCallback videoInternalCallback, EItem item) {
        Log.d("gg", "==toponadapter=startRewardVideoPage==" + "content==");
        // Without a top activity the method returns and neither callback is called.
        if (ZeusApplication.mTopActivity == null) {
            return;
        }
        if (RemoteConfig.get().getBoolean("game_reward_switch")) {
            TopOnRewardUtils.getInstance().loadAndShow("startRewardVideoPage", new RewardAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("devlog_game_reward", "preload_game_reward_success_2");
                    resultCallback.onSuccess();
                    // The same preloadState 2 check as in showCustomVerticalLoadingAd, which shows
                    // the preloaded ad explicitly.
                    if (TopOnRewardUtils.getInstance().preloadState == 2) {
                        Log.e("devlog_game_reward", "un_preload_show2");
                        TopOnRewardUtils.getInstance().showPreloaded("startRewardVideoPag0e_2");
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    resultCallback.onFail();
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    videoInternalCallback.onAdImpression();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    // Load failures and play failures both report onFail, so a loaded ad that then
                    // fails to play gives resultCallback onSuccess followed by onFail.
                    resultCallback.onFail();
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    // onClosed always receives true here, whether or not onReward came first.
                    videoInternalCallback.onClosed(true);
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    videoInternalCallback.onReward();
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    videoInternalCallback.onAdClicked();
                    EventTracker.track("YOUR_EVENT_TOKEN");
                }

            });
        } else {
            // With the switch off, a full watch is reported at once, in the order success,
            // impression, close, reward, without loading any ad.
            resultCallback.onSuccess();
            videoInternalCallback.onAdImpression();
            videoInternalCallback.onClosed(true);
            videoInternalCallback.onReward();
        }
    }


}
