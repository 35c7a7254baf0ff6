/*
 * Loads a web-tag banner in two stages. execute turns the raw tag into a URL, keeping http(s) URLs
 * as they are and passing all others to JsTagLoader. callback then loads that URL in the banner's
 * WebViewHolder. The holder's callbacks share the WebBanner's flags: rendered lets only the first
 * onLoaded or onError produce a normal outcome, pageReady gates clicks, and cancelled records a
 * timeout. A successful load places the WebView under a top view in the container and reports
 * onLoaded.
 */
package app.mads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ad.action.WebActionTrigger;

import com.brivatix.ads.AdError;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.view.AdBannerTopView;
import com.brivatix.mads.view.AdTopView;

import common.BannerStyle;
import task.MainTask;

import config.SdkSettings;

import model.AdItem;

import ads.worker.AdUtils;

import logging.Logger;

import callback.BannerListener;

import links.JsTagLoader;

import web.WebViewHolder;

public final class WebLoadTask extends MainTask.ExecutorTask {
    public final String rawUrl;
    public final BannerListener listener;
    public final AdItem ad;
    public final BannerLayout container;
    public final FrameLayout.LayoutParams layoutParams;
    public final BannerStyle displayType;
    public final Context context;
    public final WebBanner banner;
    /**
     * Written by execute and read by callback. It stays null if callback runs without execute.
     */
    public String resolvedUrl;

    public WebLoadTask(WebBanner banner0, String url, AdItem ad, BannerListener listener, BannerLayout container, FrameLayout.LayoutParams layoutParams,
                  Context context, BannerStyle displayType) {
        this.banner = banner0;
        this.rawUrl = url;
        this.ad = ad;
        this.listener = listener;
        this.container = container;
        this.layoutParams = layoutParams;
        this.context = context;
        this.displayType = displayType;
    }

    @Override
    public final void execute() {
        // Cleared before each resolution, so the outcome of this load is reported normally once.
        banner.rendered.set(false);
        if (URLUtil.isNetworkUrl(rawUrl)) {
            resolvedUrl = rawUrl;
        } else {
            resolvedUrl = JsTagLoader.resolveUrl(rawUrl);
        }
    }

    @Override
    public final void callback() {
        ad.prepareLoad();
        if (!ad.getAdInfo().forceHardware) {
            SdkSettings.isForceHardware();
        }
        String url = resolvedUrl;
        banner.webContainer.load(url, new WebViewHolder.WebViewCallback() {
            @Override
            public final boolean onTimeout() {
                banner.cancelled = true;
                if (listener != null) {
                    listener.onFailed(AdError.DIS_CONDITION_ERROR);
                }
                return banner.cancelled;
            }

            @Override
            public final boolean onUrlClick(View view, String url) {
                // Until onLoaded has set pageReady, URL clicks return false without updating the
                // status, opening a link or notifying the listener.
                if (!banner.pageReady) {
                    return false;
                }
                ad.updateStatus();
                WebActionTrigger trigger = banner.webActionTrigger;
                if (trigger != null) {
                    trigger.openDeeplink(context, url);
                } else {
                    Logger.error("Mads.Banner.Base", new Exception("WebActionTrigger is Null!!!"));
                }
                if (listener != null) {
                    listener.onClicked();
                }
                return true;
            }

            @Override
            public final void onLoaded(WebView view) {
                try {
                    banner.pageReady = true;
                    // getAndSet makes the first outcome win. A second onLoaded, or an onLoaded
                    // after onError, reports CANCEL_ERROR and leaves the container as it is,
                    // though pageReady is still set.
                    if (banner.rendered.getAndSet(true)) {
                        if (listener != null) {
                            listener.onFailed(AdError.CANCEL_ERROR);
                        }
                        return;
                    }
                    container.setLayoutParams(layoutParams);
                    // Clearing the old parent detaches the WebView so that addView does not throw,
                    // but it also removes every other child of that parent.
                    if (banner.webContainer.getWebView().getParent() != null) {
                        ((ViewGroup) banner.webContainer.getWebView().getParent()).removeAllViews();
                    }
                    // Index 0 keeps the WebView beneath the top view appended next.
                    container.addView(banner.webContainer.getWebView(), 0, layoutParams);

                    final AdBannerTopView topView = new AdBannerTopView(context, null);
                    topView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    topView.setOnFinishClickListener(new AdTopView.OnFinishListener() {
                        @Override
                        public final void onFinish() {
                            listener.onClosed();
                            container.removeAllViews();
                        }
                    });
                    topView.initViews(AdUtils.shouldShowTag(ad), displayType == BannerStyle.COMPACT, banner.clickHandled);
                    container.addView(topView);
                    if (listener != null) {
                        listener.onLoaded(view);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailed(AdError.INTERNAL_ERROR);
                    }
                }
            }

            @Override
            public final void onError(String failUrl, String description) {
                ad.updateStatus();
                // The ad status is updated on every error. The error is reported as
                // DIS_CONDITION_ERROR only when neither onLoaded nor onError ran before, and as
                // CANCEL_ERROR otherwise.
                if (!banner.rendered.getAndSet(true)) {
                    if (listener != null) {
                        listener.onFailed(AdError.DIS_CONDITION_ERROR);
                    }
                } else if (listener != null) {
                    listener.onFailed(AdError.CANCEL_ERROR);
                }
            }
        });
    }
}
