// Stand-in for the TopOn/AnyThink SDK class com.anythink.core.api.ATBaseAdAdapter.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** What every custom network adapter does; the mediation sets {@link #mLoadListener} before a load. */
public abstract class ATBaseAdAdapter {
    public ATCustomLoadListener mLoadListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener);

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract void destory();
}
