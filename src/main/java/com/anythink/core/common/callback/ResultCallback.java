/*
 * Callback type that receives one ad result in a single call.
 */
package com.anythink.core.common.callback;

import com.anythink.core.common.model.AdInfo;

public interface ResultCallback {
    /**
     * Implementers get the ad, both strings and the flag together.
     */
    void onResult(AdInfo adInfo, String impressId, String version, boolean isReqNetwork);
}
