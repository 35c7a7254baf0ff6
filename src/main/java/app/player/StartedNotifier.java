/*
 * Handles the start event only while the controller has a player. It notifies the UI, reports
 * start tracking, asks the player to play and reports play tracking. It then marks the state START
 * and caches the player's duration. START is the state ProgressUpdater needs before the
 * first-quarter mark can fire. The cached duration is what CompletedNotifier falls back to when
 * there is no player.
 */
package app.player;

import media.TrackingInfo;

import san.video.VideoAdController;

import ad.stats.MadsStats;

import tracking.TrackingReporter;

public final class StartedNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public StartedNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            VideoAdController.StateCallback stateCallback = (VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner);
            VideoAdController controller = stateCallback.controller;
            if (controller.player != null) {
                controller.callback.onStarted();
                VideoAdController current = stateCallback.controller;
                if (current.player != null && current.adData != null) {
                    TrackingInfo info = current.trackingInfo;
                    if (info != null) {
                        TrackingReporter.reportUrls(info.startUrls, 0, info.placementId);
                        String adId = info.adId;
                        String placementId = info.placementId;
                        String creativeId = info.creativeId;
                        // The start event always sends 0 as the play index, unlike the play event
                        // below, which sends the controller's playIndex.
                        MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "start", 0);
                    }
                }
                VideoAdController latest = stateCallback.controller;
                // requestPlay is issued between the start and play reports, so the play report
                // follows the request to play.
                latest.player.requestPlay();
                if (latest.adData != null) {
                    TrackingInfo info = latest.trackingInfo;
                    int playIndex = latest.playIndex;
                    if (info != null) {
                        TrackingReporter.reportUrls(info.playUrls, 0, info.placementId);
                        String adId = info.adId;
                        String placementId = info.placementId;
                        String creativeId = info.creativeId;
                        MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "play", playIndex);
                    }
                }
                VideoAdController last = stateCallback.controller;
                last.state = VideoAdController.PlayState.START;
                // The duration is captured after requestPlay. It later becomes the completion
                // position when the player is gone.
                last.duration = last.player.getDuration();
            }
        }
    }
}
