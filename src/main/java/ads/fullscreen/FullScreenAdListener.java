/*
 * Full-screen ad lifecycle callbacks for load, show, click, reward, close and failure; only
 * onAdImpression has an empty default.
 */
package ads.fullscreen;

import com.brivatix.ads.AdError;

public interface FullScreenAdListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdRewarded();

    void onAdShown();

    default void onAdImpression() {
    }

    void onAdClosed();

    void onAdFailed(AdError error);

    void onAdRenderFailed(AdError error);
}
