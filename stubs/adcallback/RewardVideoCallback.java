// Stand-in for the H5 game SDK callback adcallback.RewardVideoCallback.
package adcallback;

/** What happens to the reward video shown for a game. */
public interface RewardVideoCallback {
    void onAdImpression();

    void onAdClicked();

    void onReward();

    void onClosed(boolean completed);
}
