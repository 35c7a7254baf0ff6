// Stand-in for the TopOn/AnyThink SDK callback com.anythink.nativead.api.ATNativeNetworkListener.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/** How a native placement's load ends. */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
