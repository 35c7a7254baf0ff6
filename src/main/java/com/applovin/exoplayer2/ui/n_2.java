package com.applovin.exoplayer2.ui;

import com.brivatix.ads.AdError;

import ads.loader.AdLoader;

/**
 * Shrinker-merged app runnable (target, case): case 5 is the VAST load timeout of an ad loader; when the
 * VAST answer has not come in time, the load fails as "no VAST content".
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int type;

    public n_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 5) {
            AdLoader loader = (AdLoader) target;
            if (!loader.finished && !loader.destroyed) {
                loader.finished = true;
                loader.onLoadFailed(AdError.NO_VAST_CONTENT_ERROR);
            }
        }
    }
}
