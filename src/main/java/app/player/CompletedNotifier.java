/*
 * Handles the end of playback. When the owner wrapper has an error listener, it treats that
 * listener as the controller's state callback and tells the UI callback that playback completed.
 * It then sends completion tracking with the finish position, drops the media URL from the shared
 * registry and moves the controller to COMPLETE. The end-of-playback report goes out only if the
 * state was not already COMPLETE or STOP, so a completion that follows StoppedNotifier does not
 * report a second time.
 */
package app.player;

import java.util.Map;

import media.PlaybackRegistry;
import media.TrackingInfo;
import playback.PlayerController;

import san.video.VideoAdController;

import ad.stats.MadsStats;

import tracking.TrackingReporter;

public final class CompletedNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public CompletedNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            VideoAdController.StateCallback stateCallback = (VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner);
            stateCallback.controller.callback.onCompleted();
            VideoAdController controller = stateCallback.controller;
            if (controller.adData != null) {
                TrackingInfo info = controller.trackingInfo;
                PlayerController player = controller.player;
                // The reported position is the player's duration when a player exists, else the
                // cached duration that StartedNotifier stored. The cache is reset to 0 below, so a
                // repeat completion with no player reports 0.
                int position = player != null ? player.getDuration() : controller.duration;
                int playIndex = controller.playIndex;
                if (info != null) {
                    TrackingReporter.reportUrls(info.completeUrls, position, info.placementId);
                    String adId = info.adId;
                    String placementId = info.placementId;
                    String creativeId = info.creativeId;
                    // creativeId fills both creative arguments, and "complete" is the stage label
                    // for this event.
                    MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "complete", playIndex);
                }
            }
            PlaybackRegistry registry = PlaybackRegistry.getInstance();
            String mediaUrl = controller.mediaUrl;
            // The removal holds the registry's own monitor, keyed by the controller's media URL.
            synchronized (registry) {
                ((Map) registry.entries).remove(mediaUrl);
            }
            // Clearing the cached duration and loadStartTime resets per-load values.
            controller.duration = 0;
            VideoAdController current = stateCallback.controller;
            VideoAdController.PlayState state = current.state;
            VideoAdController.PlayState complete = VideoAdController.PlayState.COMPLETE;
            // This check has to run before the state is overwritten with COMPLETE, because it
            // depends on the previous state.
            if (state != complete && state != VideoAdController.PlayState.STOP) {
                VideoAdController.reportPlaybackEnd(current);
            }
            VideoAdController latest = stateCallback.controller;
            latest.state = complete;
            latest.loadStartTime = 0L;
        }
    }
}
