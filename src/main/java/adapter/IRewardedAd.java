package adapter;

/**
 * A rewarded ad that can be shown once loaded.
 */
public interface IRewardedAd {
    void show();
}
