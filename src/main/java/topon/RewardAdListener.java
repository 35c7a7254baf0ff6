package topon;

import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** The app's listener of a TopOn rewarded video: the SDK's callbacks under the app's name. */
public interface RewardAdListener extends ATRewardVideoListener {
}
