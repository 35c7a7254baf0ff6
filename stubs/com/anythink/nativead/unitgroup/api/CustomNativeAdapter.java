// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.unitgroup.api.CustomNativeAdapter.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;

/** A custom network's native ad adapter. */
public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
    public abstract boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean canCollectPersonalInfo);
}
