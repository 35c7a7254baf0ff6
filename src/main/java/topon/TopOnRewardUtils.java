package topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.game.aggregation.carousel.ZeusApplication;

import ad.sdk.support.AppContext;

/**
 * The app's shared TopOn rewarded video: preloads one video and shows it for a scenario (sign-in,
 * tasks, reward box, game pages) on the top activity, passing the SDK's callbacks to the caller.
 */
public class TopOnRewardUtils {
    public static final String DEFAULT_PLACEMENT_ID = "YOUR_TOPON_PLACEMENT_ID";

    public static TopOnRewardUtils instance;

    public ATRewardVideoAd ad;
    public String placementId = DEFAULT_PLACEMENT_ID;
    public String scenarioId = "";
    /** Set once a video was shown: the next load is a preload, not a show. */
    public boolean needReload;
    /** 0 idle, 1 preloading, 2 a show waits for the load. */
    public int preloadState;
    public RewardAdListener listener;

    public static TopOnRewardUtils getInstance() {
        if (instance == null) {
            instance = new TopOnRewardUtils();
        }
        return instance;
    }

    /** Loads a video for later, on the current placement. */
    public void preload() {
        if (ad == null) {
            ad = new ATRewardVideoAd(AppContext.context, placementId);
            ad.setAdListener(callbacks);
        }
        if (!ad.isAdReady() && !ad.checkAdStatus().isLoading()) {
            if (preloadState == 0) {
                preloadState = 1;
            }
            ad.load();
        }
    }

    /** Shows the video of a placement for a scenario if one is ready, else loads it; the listener hears both. */
    public void loadAd(String placementId, String scenarioId, RewardAdListener listener) {
        this.listener = listener;
        this.scenarioId = scenarioId;
        if (ad != null && !placementId.equals(this.placementId)) {
            ad = null;
        }
        this.placementId = placementId;
        ATRewardVideoAd.entryAdScenario(placementId, scenarioId);
        if (ad != null && ad.isAdReady()) {
            show(scenarioId);
        } else {
            preload();
        }
    }

    /** Shows a ready video for a scenario, or shows it as soon as it is loaded. */
    public void loadAndShow(String scenarioId, RewardAdListener listener) {
        this.listener = listener;
        this.scenarioId = scenarioId;
        ATRewardVideoAd.entryAdScenario(placementId, scenarioId);
        if (ad != null && ad.isAdReady()) {
            show(scenarioId);
        } else {
            preload();
            preloadState = 2;
        }
    }

    /** Shows the video loaded for a waiting show. */
    public void showPreloaded(String scenarioId) {
        preloadState = 0;
        show(scenarioId);
    }

    private void show(String scenarioId) {
        Activity activity = ZeusApplication.mTopActivity;
        Log.d("TopOnRewardUtils", "show " + placementId + " for " + scenarioId);
        if (activity != null && ad != null) {
            needReload = true;
            ad.show(activity, scenarioId);
        }
    }

    private final RewardAdListener callbacks = new RewardAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            if (preloadState == 1) {
                preloadState = 0;
            }
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            preloadState = 0;
            if (listener != null) {
                listener.onRewardedVideoAdFailed(adError);
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(atAdInfo);
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(atAdInfo);
            }
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed(adError, atAdInfo);
            }
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onRewardedVideoAdClosed(atAdInfo);
            }
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onReward(atAdInfo);
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayClicked(atAdInfo);
            }
        }
    };
}
