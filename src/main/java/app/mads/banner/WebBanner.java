/*
 * Prepares a web-tag banner. It checks the 320x50 size, sizes the container, checks that the ad is
 * loaded and has a JS tag, and creates the WebViewHolder. It then hands the rest to WebLoadTask,
 * which resolves the tag to a URL and loads it.
 */
package app.mads.banner;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.brivatix.ads.AdError;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.banner.MadsBanner;

import common.BannerStyle;
import task.TaskExecutor;

import config.SdkSettings;

import model.AdInfo;
import model.AdItem;

import ads.worker.AdUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import callback.BannerListener;

import web.WebViewHolder;

public final class WebBanner extends BannerBase {
    public WebViewHolder webContainer;
    /**
     * Set by the first onLoaded or onError in WebLoadTask, so a later one reports CANCEL_ERROR
     * instead of adding the view again.
     */
    public final AtomicBoolean rendered = new AtomicBoolean(false);
    /**
     * Set by onLoaded. Until then, URL clicks in the page are not treated as ad clicks.
     */
    public boolean pageReady = false;
    public boolean cancelled = false;

    @Override
    public final void loadBanner(Context context, BannerStyle displayType, BannerLayout container, AdItem ad, BannerListener listener) {
        bindAd(ad, listener);
        if (ad.getAdInfo() == null) {
            ((MadsBanner) listener).loadListener.onLoadFailed(AdError.DIS_CONDITION_ERROR);
            return;
        }
        AdInfo sizeInfo = ad.getAdInfo();
        int width = (int) sizeInfo.width;
        Objects.requireNonNull(displayType);
        if (!(width == 320 && (int) sizeInfo.height == 50)) {
            Logger.debug("Mads.Banner.Web", "#loadBanner : ad size is not Suitable");
            ((MadsBanner) listener).loadListener.onLoadFailed(AdError.DIS_CONDITION_ERROR);
            return;
        }

        container.removeAllViews();
        AdInfo aim = ad.getAdInfo();

        final int w = AdUtils.dipToPx((int) aim.width);
        final int h = AdUtils.dipToPx((int) aim.height);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        // The container is emptied and resized before the loaded and JS tag checks, so those
        // failures leave an empty container 320dp wide and 50dp high.
        container.setLayoutParams(lp);

        if (!ad.isLoaded()) {
            ((MadsBanner) listener).loadListener.onLoadFailed(new AdError(2001, "ad not loaded."));
            return;
        }

        String url = aim.jsTag;
        if (TextUtils.isEmpty(url)) {
            ((MadsBanner) listener).loadListener.onLoadFailed(new AdError(2001, "js tag is null."));
            return;
        }

        // Hardware mode is requested when the ad or the SDK settings force it, or when the tag is
        // not an http(s) URL and so is resolved later through JsTagLoader.
        boolean forceHardware = ad.getAdInfo().forceHardware || SdkSettings.isForceHardware();
        webContainer = AdUtils.createWebHolder(context, forceHardware || !URLUtil.isNetworkUrl(url));
        TaskExecutor.getInstance().submit(new WebLoadTask(this, url, ad, listener, container, lp, context, displayType), 2);
    }
}
