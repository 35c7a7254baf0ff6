/*
 * Exposes an ad loaded by a FullScreenAdBase as an AnyThink CustomNativeAd. The constructor
 * installs a NativeAdEventCallback on the loader, so click and impression events come back into
 * this object. Text and image getters read the loader's NativeAdHolder on each call and return an
 * empty string while it is null. prepare binds the rendered view to that holder.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.brivatix.mads.nativead.MadsNativeAd;

import java.util.List;

import adapter.NativeAdHolder;
import adloader.FullScreenAdBase;
import logging.Logger;

public class SanNativeAd extends CustomNativeAd {

    public FullScreenAdBase ad;
    public Context context;

    public SanNativeAd(Context context, FullScreenAdBase loader) {
        super();
        this.ad = loader;
        this.context = context;
        // Assigning here replaces any event listener the loader held before.
        loader.adEventListener = new NativeAdEventCallback(this);
    }

    @Override
    public String getTitle() {
        final NativeAdHolder holder = ad.holder;
        return holder == null ? "" : holder.getTitle();
    }

    @Override
    public String getDescriptionText() {
        final NativeAdHolder holder = ad.holder;
        return holder==null?"":holder.getContent();
    }

    @Override
    public String getIconImageUrl() {
        final NativeAdHolder holder = ad.holder;
        return holder==null?"":holder.getIconUrl();
    }

    @Override
    public String getMainImageUrl() {
        final NativeAdHolder holder = ad.holder;
        return holder==null?"":holder.getPosterUrl();
    }

    @Override
    public String getCallToActionText() {
        final NativeAdHolder holder = ad.holder;
        return holder==null?"":holder.getCallToAction();
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        // The superclass prepare runs first, then the holder binds the view; any exception from
        // binding is logged and not rethrown.
        super.prepare(view, nativePrepareInfo);
        try {
            Log.e("pre_prepare", "pre_prepare");
            FullScreenAdBase ad = this.ad;
            List<View> clickViewList = nativePrepareInfo.getClickViewList();
            // Binding needs both a holder and native data, and without either the view is left
            // unbound. When the host supplies click views they become the clickable set; otherwise
            // the holder gets only the root view.
            if (ad.holder != null && ad.nativeData != null) {
                if (clickViewList != null && !clickViewList.isEmpty()) {
                    ad.holder.prepare(view, clickViewList, null, null);
                } else {
                    ad.holder.prepare(view, null);
                }
            }
            Log.e("pre_prepare", "end_prepare");
        } catch (Exception e) {
            Logger.e("pre_prepare",e);
        }

    }

    @Override
    public String getDomain() {
        return "pppp";
    }

    @Override
    public String getAdvertiserName() {
        return "san";
    }

    @Override
    public String getAdFrom() {
        return "000";
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public int getMainImageWidth() {

        // Casts the loader's native ad to MadsNativeAd and truncates the creative size to int, so
        // a width of 320.7 becomes 320.
        return (int) ((MadsNativeAd)ad.getNativeAd()).getCreativeWidth();
    }

    @Override
    public int getMainImageHeight() {
        return (int) ((MadsNativeAd)ad.getNativeAd()).getCreativeHeight();
    }
}
