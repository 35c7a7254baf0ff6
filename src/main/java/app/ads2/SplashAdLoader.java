/*
 * Turns a loaded splash ad into a ready presenter. onLoadSuccess picks a presenter by the first
 * item's creative type, binds the item and listener, applies the mute extra, and then reports
 * either loaded or a render failure. Every outcome goes to the listener only when one is set.
 * Expiry uses the item's own config when present and cache age otherwise.
 */
package app.ads2;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;

import ads.fullscreen.AbstractVideoPresenter;
import ads.fullscreen.BaseFullScreenPresenter;
import ads.fullscreen.FullScreenAdListener;
import ads.fullscreen.SplashPresenter;
import ads.fullscreen.VideoFullScreenPresenter;

import core.AdInfo;

import model.AdItem;

import ads.loader.AdLoader;

import java.util.Map;

public class SplashAdLoader extends AdLoader {

    public FullScreenAdListener listener;

    public BaseFullScreenPresenter adapter;

    public SplashAdLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public final void onLoadSuccess() {


        AdItem si = getFirstItem();
        if(si == null){
            if(listener != null){
                listener.onAdRenderFailed(new AdError(1001, "No Ad return"));
            }
            return;
        }
        // Types 1, 2 or 4, and 5 or 22 map to three presenter classes; any other type leaves
        // adapter null and is reported as unsupported.
        int type = si.getCreativeType();
            switch(type){
                case 1:
                    adapter = new AbstractVideoPresenter();
                    break;
                case 2:
                case 4:
                    adapter = new VideoFullScreenPresenter();
                    break;
                case 5:
                case 22:
                    adapter = new SplashPresenter();
                    break;
                default:
                    adapter = null;
            }
        if(adapter == null){
            AdError error = AdError.UN_SUPPORT_TYPE_ERROR;
            if(listener != null){
                listener.onAdRenderFailed(error);
            }
            return;
        }
        adapter.bindAdData(getFirstItem(),listener);
        adapter.format = AdFormat.SPLASH;
        // Muting changes only when a san_mute key is present; parseBoolean treats any value other
        // than "true" (in any case) as unmuted.
        Map<String,String> serverExtra = request.extras;
        if (serverExtra != null && serverExtra.containsKey("san_mute")) {
            boolean muted = Boolean.parseBoolean(serverExtra.get("san_mute"));
            adapter.muted = muted;
        }
        // The validity check runs after binding, so adapter stays set even when a failure is
        // reported here.
        if(!hasValidAd()){
            AdError error = new AdError(1001, "No Ad return");
            if(listener != null){
                listener.onAdRenderFailed(error);
            }
            return;
        }
        if(listener!= null){
            listener.onAdLoaded();
        }
    }

    @Override
    public final boolean isPreloadable() {
        return true;
    }

    @Override
    public final boolean isExpired() {
        AdItem splashAdData = getFirstItem();

        if (splashAdData != null && splashAdData.getExpireConfig() != null) {
            return splashAdData.isExpired();
        } else {
            // 14400000 ms = 4 × 60 × 60 × 1000, counted from the inherited cacheTimestamp.
            long l = System.currentTimeMillis();
            // without expiry data an ad is kept for four hours
            return l - cacheTimestamp > 14400000L;
        }
    }

    @Override
    public final void onLoadError(AdError adError) {
        if (listener != null) {
            listener.onAdRenderFailed(adError);
        }
    }

    /**
     * Needs a first item that is valid, has creative data and is not expired; getFirstItem() is
     * called four times and is expected to return the same item each time.
     */
    public final boolean hasValidAd() {
        return getFirstItem() != null && getFirstItem().isValid() && getFirstItem().getCreativeData() != null && !isExpired();
    }
}
