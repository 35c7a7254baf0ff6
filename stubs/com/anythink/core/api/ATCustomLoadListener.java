// Stand-in for the TopOn/AnyThink SDK callback com.anythink.core.api.ATCustomLoadListener.
package com.anythink.core.api;

/** How a custom network's adapter reports a load. */
public interface ATCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
