/*
 * Base for banner renderers: each subclass's loadBanner calls bindAd with the ad and listener,
 * then builds its views and routes taps to triggerClick. bindAd picks one click path per ad.
 * Web-action ads get a WebActionTrigger, and all other ads get an AdClickController whose
 * BannerHandler reports back on the main looper.
 */
package app.mads.banner;

import android.content.Context;
import android.os.Looper;

import app.ad.action.AdClickController;
import app.ad.action.WebActionTrigger;

import com.brivatix.mads.banner.BannerLayout;

import common.BannerStyle;

import model.AdItem;

import ads.worker.AdUtils;

import java.lang.ref.WeakReference;

import logging.Logger;

import callback.BannerListener;

public abstract class BannerBase {
    public AdItem ad;
    public WeakReference<BannerListener> listenerRef;
    public AdClickController actionTrigger;
    public boolean clickHandled = false;
    public WebActionTrigger webActionTrigger;

    public abstract void loadBanner(Context context, BannerStyle displayType, BannerLayout container, AdItem ad, BannerListener listener);


    /**
     * The listener is held weakly, so the banner does not keep it alive. For web-action ads
     * actionTrigger is not set here, so triggerClick only logs an error for them.
     */
    public final void bindAd(AdItem ad, BannerListener listener) {
        this.ad = ad;
        this.listenerRef = new WeakReference<>(listener);
        if (AdUtils.isWebAction(this.ad)) {
            webActionTrigger = new WebActionTrigger(ad);
        } else {
            this.actionTrigger = new AdClickController(ad, new BannerHandler(this, Looper.getMainLooper()));
        }
    }

    public final void triggerClick(Context context) {
        if (this.actionTrigger != null) {
            actionTrigger.clickAd(context, null, "cardnonbutton");
        } else {
            Logger.error("Mads.Banner.Base", new Exception("ActionTrigger is Null!!!"));
        }
    }
}
