// Stand-in for the TopOn/AnyThink SDK class com.anythink.splashad.unitgroup.api.CustomSplashAdapter.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

/** A custom network's splash adapter. */
public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    public CustomSplashEventListener mImpressionListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);
}
