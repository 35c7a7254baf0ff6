// Stand-in for the TopOn/AnyThink SDK callback com.anythink.core.api.ATCustomLoadListener.
package com.anythink.core.api;

/** How a custom network's adapter reports a load. */
public interface ATCustomLoadListener {
    /** The load ended with an ad; a native adapter hands its loaded ads. */
    void onAdCacheLoaded(Object... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
