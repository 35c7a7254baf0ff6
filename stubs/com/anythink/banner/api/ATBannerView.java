// Stand-in for the TopOn/AnyThink SDK class com.anythink.banner.api.ATBannerView.
package com.anythink.banner.api;

import android.util.Log;

/** Banner ad placements. */
public class ATBannerView {
    /** Records that the user reached an ad scenario of a placement. */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATBannerView", "entry scenario " + scenarioId + " of " + placementId);
    }
}
