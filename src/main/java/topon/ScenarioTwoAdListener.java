package topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** SDK callbacks of scenario JG2's video: shows it once loaded if asked, passes every event on. */
public class ScenarioTwoAdListener implements ATRewardVideoListener {
    public final ScenarioTwoRewardManager manager;
    public final String scenario;

    public ScenarioTwoAdListener(ScenarioTwoRewardManager manager, String scenario) {
        this.manager = manager;
        this.scenario = scenario;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (manager.loadRequested) {
            manager.loadRequested = false;
            manager.ad.show(manager.mActivity, scenario);
        }
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        manager.loadRequested = false;
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdFailed(adError);
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdPlayStart(atAdInfo);
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdPlayEnd(atAdInfo);
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdPlayFailed(adError, atAdInfo);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdClosed(atAdInfo);
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onReward(atAdInfo);
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardedVideoAdPlayClicked(atAdInfo);
        }
    }
}
