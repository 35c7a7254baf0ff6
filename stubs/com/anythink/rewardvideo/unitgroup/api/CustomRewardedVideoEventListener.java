// Stand-in for the TopOn/AnyThink SDK callback com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener.
package com.anythink.rewardvideo.unitgroup.api;

/** How a rewarded video adapter reports what happens to a shown video. */
public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdClosed();

    void onReward();
}
