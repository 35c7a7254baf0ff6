/*
 * Maps rewarded-ad events to the adapter's impression listener. An impression is play start, a
 * click is play clicked, and a close is closed. Play end triggers both the play-end and the reward
 * callbacks, and errors are ignored.
 */
package adapter;

import com.ad.sanadapter.SanAdRewardAdapter;
import com.brivatix.ads.AdError;

import api.AdEventListener;
import tracking.EventTracker;

public class RewardEventCallback implements AdEventListener {
    public final SanAdRewardAdapter adapter;

    public RewardEventCallback(SanAdRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClosed(boolean autoPlay) {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdClosed();
        }

    }

    @Override
    public void onPlayEnd() {
        // Play end is the only event that grants the reward, which is reported right after
        // onRewardedVideoAdPlayEnd; each call checks the listener on its own.
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayEnd();
        }
        if (adapter.mImpressionListener != null){
            adapter.mImpressionListener.onReward();
        }
    }

    @Override
    public void onAdClicked() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayClicked();
        }
        EventTracker.record("ql25tw");
    }

    @Override
    public void onAdImpression() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public void onError(AdError error) {

    }
}
