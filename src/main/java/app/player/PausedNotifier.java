/*
 * On pause, it sends the controller's pause tracking URLs, tagged as a video action, and then
 * notifies the UI callback. The controller is reached through the owner's error listener. Tracking
 * is skipped when there is no ad data or tracking info, but onPaused still fires.
 */
package app.player;

import media.TrackingInfo;

import san.action.ActionType;
import san.video.VideoAdController;

import tracking.TrackingReporter;

public final class PausedNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public PausedNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            VideoAdController.StateCallback stateCallback = (VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner);
            VideoAdController controller = stateCallback.controller;
            if (controller.adData != null) {
                TrackingInfo info = controller.trackingInfo;
                if (info != null) {
                    TrackingReporter.reportTypedUrls(info.pauseUrls, ActionType.VIDEO, info.placementId);
                }
            }
            stateCallback.controller.callback.onPaused();
        }
    }
}
