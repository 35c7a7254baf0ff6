// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.api.NativeAd.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/** A loaded native ad: the network's ad (its material) put into the app's view. */
public class NativeAd {
    public final CustomNativeAd material;

    public NativeAd(CustomNativeAd material) {
        this.material = material;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return material.isNativeExpress();
    }

    /** Puts the view that the app rendered into the ad's container. */
    public void renderAdContainer(ATNativeAdView container, View adView) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    /** Hands the shown view to the network, which tracks its impression and clicks. */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        material.prepare(view, prepareInfo != null ? prepareInfo : new ATNativePrepareInfo());
    }
}
