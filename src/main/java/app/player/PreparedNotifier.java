/*
 * Handles the prepared event only while the controller still has a player, and does nothing at all
 * otherwise. It notifies the UI callback, then reports the loaded URLs and a successful load
 * result with the elapsed load time.
 */
package app.player;

import media.TrackingInfo;

import san.video.VideoAdController;

import ad.stats.MadsStats;

import tracking.TrackingReporter;

public final class PreparedNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public PreparedNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            VideoAdController.StateCallback stateCallback = (VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner);
            VideoAdController controller = stateCallback.controller;
            if (controller.player != null) {
                controller.callback.onPrepared();
                VideoAdController current = stateCallback.controller;
                if (current.adData != null) {
                    TrackingInfo info = current.trackingInfo;
                    String mediaUrl = current.mediaUrl;
                    // Load time is now minus loadStartTime. For example, a start at 10000 and
                    // prepared at 12500 gives 2500. If loadStartTime is 0, as after
                    // CompletedNotifier resets it, the result is the whole current epoch time.
                    long loadTime = System.currentTimeMillis() - stateCallback.controller.loadStartTime;
                    if (info != null) {
                        TrackingReporter.reportUrls(info.loadedUrls, 0, info.placementId);
                        MadsStats.reportVideoLoadResult(info.creativeId, info.placementId, info.adType, mediaUrl, "success", loadTime);
                    }
                }
            }
        }
    }
}
