// Stand-in for the TopOn/AnyThink SDK callback com.anythink.splashad.api.ATSplashAdListener.
package com.anythink.splashad.api;

import com.anythink.core.api.AdError;

/** Told when a splash placement has no ad to show. */
public interface ATSplashAdListener {
    void onNoAdError(AdError adError);
}
