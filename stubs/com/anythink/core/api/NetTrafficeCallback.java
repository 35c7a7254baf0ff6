// Stand-in for the TopOn/AnyThink SDK callback com.anythink.core.api.NetTrafficeCallback.
package com.anythink.core.api;

/** Answer of {@link ATSDK#checkIsEuTraffic}. */
public interface NetTrafficeCallback {
    void onResultCallback(boolean isEu);

    void onErrorCallback(String errorMsg);
}
