// Stand-in for the TopOn/AnyThink SDK callback com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener.
package com.anythink.interstitial.unitgroup.api;

/** How an interstitial adapter reports what happens to a shown ad. */
public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
