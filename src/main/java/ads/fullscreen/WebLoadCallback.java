/*
 * Relays a WebFullScreenAd's page load results and URL clicks to its load listener, ad data,
 * deep-link trigger and ad listener.
 */
package ads.fullscreen;

import app.ad.action.WebActionTrigger;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.brivatix.ads.AdError;

import logging.Logger;

import web.WebViewHolder;

public final class WebLoadCallback implements WebViewHolder.WebViewCallback {

    public final WebFullScreenAd owner;

    public final WebFullScreenAd.WebLoadListener listener;

    public WebLoadCallback(WebFullScreenAd owner, WebFullScreenAd.WebLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean onUrlClick(View clicked, String url) {
        // Until the page reports loaded, returns false and does nothing; afterwards each click
        // marks load finished, opens the URL through the CTA trigger or logs a warning when it is
        // absent, fires onAdClicked and returns true.
        if (owner.webLoaded) {
            owner.adData.onLoadFinished();
            Context context = clicked.getContext();
            WebActionTrigger trigger = owner.ctaTrigger;
            if (trigger != null) {
                trigger.openDeeplink(context.getApplicationContext(), url);
            } else {
                Logger.warn("Mads.Full.Base", new Exception("WebActionTrigger is NUll!!!"));
            }
            FullScreenAdListener adListener = owner.presenterListener;
            if (adListener != null) {
                adListener.onAdClicked();
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onLoaded(WebView view) {
        // The flag is set first, so webLoaded is already true while the listener runs.
        owner.webLoaded = true;
        listener.onLoaded();
    }

    @Override
    public final void onError(String failingUrl, String description) {
        owner.adData.onLoadFinished();
        // Errors use code 1004, the same code loadWebPage gives its own failures.
        listener.onFailed(new AdError(1004, "onReceivedError : " + description + " failingUrl :  " + failingUrl));
    }

    @Override
    public final boolean onTimeout() {
        return false;
    }
}
