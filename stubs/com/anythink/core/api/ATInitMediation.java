// Stand-in for the TopOn/AnyThink SDK class com.anythink.core.api.ATInitMediation.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Starts a custom ad network for the mediation. */
public abstract class ATInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();
}
