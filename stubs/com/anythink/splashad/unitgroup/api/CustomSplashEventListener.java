// Stand-in for the TopOn/AnyThink SDK callback com.anythink.splashad.unitgroup.api.CustomSplashEventListener.
package com.anythink.splashad.unitgroup.api;

/** How a splash adapter reports what happens to a shown splash. */
public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
