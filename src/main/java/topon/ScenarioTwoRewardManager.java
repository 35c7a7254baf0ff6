package topon;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/** The rewarded video of H5 task scenario JG2: its own placement, shown on the activity that asked. */
public class ScenarioTwoRewardManager {
    public static ScenarioTwoRewardManager instance;

    public Activity mActivity;
    public ATRewardVideoAd ad;
    public RewardAdListener rewardListener;
    /** Set when a show was asked before the video was loaded: it plays once loaded. */
    public boolean loadRequested;
}
