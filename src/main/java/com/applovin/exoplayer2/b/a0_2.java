package com.applovin.exoplayer2.b;

import app.tracking.StatsTrackUtils;

/**
 * Shrinker-merged lambda of the app (not ExoPlayer's): a Runnable whose int picks the body. The one
 * used, 4, fires a click tracking URL for its bid in the background (StatsTrackUtils.reportClickUrls).
 */
public final class a0_2 implements Runnable {
    public final String url;
    public final String bidId;
    public final int kind;

    public a0_2(String url, String bidId, int kind) {
        this.url = url;
        this.bidId = bidId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            StatsTrackUtils.reportTrackUrl(url, bidId);
        }
    }
}
