package com.applovin.exoplayer2.h;

import app.tracking.StatsTrackUtils;
import logging.Logger;

/**
 * Shrinker-merged lambda of the app (not ExoPlayer's): a Runnable whose int picks the body. The one
 * used, 1, fires the tracking URL of a reward-wall install task (app package, store "gp") in the background.
 */
public final class f0_2 implements Runnable {
    public final String url;
    public final String adId;
    public final String packageName;
    public final String source;
    public final int kind;

    public f0_2(String url, String adId, String packageName, String source, int kind) {
        this.url = url;
        this.adId = adId;
        this.packageName = packageName;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            boolean sent = StatsTrackUtils.reportTrackUrl(url, adId);
            Logger.debug("IncentiveSDK", "track " + packageName + " (" + source + ") sent = " + sent);
        }
    }
}
