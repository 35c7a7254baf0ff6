// Stand-in for the TopOn/AnyThink SDK class com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

/** A custom network's interstitial adapter. */
public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public CustomInterstitialEventListener mImpressListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
