// Stand-in for the TopOn/AnyThink SDK class com.anythink.banner.unitgroup.api.CustomBannerAdapter.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

/** A custom network's banner adapter. */
public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();
}
