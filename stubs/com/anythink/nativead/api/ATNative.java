// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.api.ATNative.
package com.anythink.nativead.api;

import android.util.Log;

/** Native ad placements. */
public class ATNative {
    /** Records that the user reached an ad scenario of a placement. */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATNative", "entry scenario " + scenarioId + " of " + placementId);
    }
}
