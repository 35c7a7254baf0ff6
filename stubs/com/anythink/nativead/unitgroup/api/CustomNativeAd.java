// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.unitgroup.api.CustomNativeAd.
package com.anythink.nativead.unitgroup.api;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

/** A custom network's native ad: its texts and pictures, and the events it reports. */
public abstract class CustomNativeAd implements IATThirdPartyMaterial {
    /** Local extra key: whether a video ad plays by itself. */
    public static final String IS_AUTO_PLAY_KEY = "is_auto_play";

    public abstract String getDomain();

    public abstract String getAdvertiserName();

    public abstract boolean isNativeExpress();

    public abstract int getMainImageWidth();

    public abstract int getMainImageHeight();

    /** Binds the shown view; the network's ad overrides it to track impression and clicks. */
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public void notifyAdClicked() {
        Log.i("CustomNativeAd", "clicked: " + getTitle());
    }

    public void notifyAdImpression() {
        Log.i("CustomNativeAd", "impression: " + getTitle());
    }

    @Override
    public String getAdChoiceIconUrl() {
        return null;
    }

    /** Neither "1" (video) nor "2" (image): the network did not say. */
    @Override
    public String getAdType() {
        return "0";
    }

    @Override
    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    @Override
    public View getAdIconView() {
        return null;
    }
}
