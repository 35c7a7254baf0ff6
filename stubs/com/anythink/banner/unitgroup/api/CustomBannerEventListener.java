// Stand-in for the TopOn/AnyThink SDK callback com.anythink.banner.unitgroup.api.CustomBannerEventListener.
package com.anythink.banner.unitgroup.api;

/** How a banner adapter reports what happens to a shown banner. */
public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();
}
