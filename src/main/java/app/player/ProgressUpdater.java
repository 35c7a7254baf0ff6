/*
 * Handles one progress tick for a given position. It reaches the controller through a weak
 * reference held by the owner's progress listener and clamps the position to the known duration.
 * While the player is playing it forwards progress to the UI callback, and otherwise it signals
 * idle. While playing it also drives quartile tracking: the state moves from START to QUARTER to
 * HALF to THREEQUARTER. Each step reports its tracking URLs and a stats event, and each fires only
 * from its exact predecessor state, so every mark fires at most once per pass through that chain.
 */
package app.player;

import media.TrackingInfo;
import playback.PlayerController;

import playerui.VideoViewCallback;

import san.video.VideoAdController;

import ad.stats.MadsStats;

import tracking.TrackingReporter;

public final class ProgressUpdater implements Runnable {
    public final MediaPlayerWrapper owner;
    /**
     * This is the position captured when the task was created; run clamps a local copy and never
     * changes this field.
     */
    public final int position;

    public ProgressUpdater(MediaPlayerWrapper mediaPlayerWrapper, int i) {
        this.owner = mediaPlayerWrapper;
        this.position = i;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getProgressListener(this.owner) != null) {
            PlayerController.ProgressListener progressListener = MediaPlayerWrapper.getProgressListener(this.owner);
            int position = this.position;
            // The controller is held weakly, so if it has been collected the tick is simply
            // dropped.
            VideoAdController controller = ((VideoAdController.ProgressCallback) progressListener).controllerRef.get();
            if (controller != null) {
                VideoViewCallback callback = controller.callback;
                PlayerController player = controller.player;
                if (player != null) {
                    int duration = player.getDuration();
                    // The position is clamped only when the duration is positive. A position of
                    // 31000 against a duration of 30000 becomes 30000, while a duration of 0
                    // leaves the position untouched.
                    if (position > duration && duration > 0) {
                        position = duration;
                    }
                    PlayerController currentPlayer = controller.player;
                    // Progress is pushed only while the player reports that it is playing;
                    // otherwise onProgressIdle is called.
                    if (currentPlayer != null && currentPlayer.isPlaying()) {
                        callback.onProgress(duration, position);
                        PlayerController activePlayer = controller.player;
                        if (activePlayer != null) {
                            VideoAdController.PlayState state = controller.state;
                            // IDLE and COMPLETE skip quartile tracking entirely. Every other state
                            // reaches the mark checks, where each mark also demands its
                            // predecessor state.
                            if (state != VideoAdController.PlayState.IDLE && state != VideoAdController.PlayState.COMPLETE) {
                                int total = activePlayer.getDuration();
                                int quarter = total / 4;
                                int half = total / 2;
                                // The marks use integer division. A duration of 30000 gives 7500,
                                // 15000 and 22500. A duration of 30003 gives a quarter of 7500, so
                                // threeQuarters is 22500 rather than 22502.
                                int threeQuarters = quarter * 3;
                                // Quartile events fire once the position is within 500 ms of each mark
                                if (position >= quarter - 500 && position <= quarter + 500 && controller.state == VideoAdController.PlayState.START) {
                                    // The window is inclusive on both ends, so positions from 7000
                                    // to 8000 count for a quarter at 7500. If ticks jump over a
                                    // whole window, the state stays put and no later mark can fire
                                    // either.
                                    if (controller.adData != null) {
                                        TrackingInfo info = controller.trackingInfo;
                                        int playIndex = controller.playIndex;
                                        if (info != null) {
                                            // The URL reporter receives the mark value, not the
                                            // actual tick position.
                                            TrackingReporter.reportUrls(info.firstQuarterUrls, quarter, info.placementId);
                                            String adId = info.adId;
                                            String placementId = info.placementId;
                                            String creativeId = info.creativeId;
                                            MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "quarter", playIndex);
                                        }
                                    }
                                    // The state advances whether or not tracking was sent, so a
                                    // missing TrackingInfo loses this mark's report instead of
                                    // retrying it on a later tick.
                                    controller.state = VideoAdController.PlayState.QUARTER;
                                } else if (position >= half - 500 && position <= half + 500 && controller.state == VideoAdController.PlayState.QUARTER) {
                                    if (controller.adData != null) {
                                        TrackingInfo info = controller.trackingInfo;
                                        int playIndex = controller.playIndex;
                                        if (info != null) {
                                            TrackingReporter.reportUrls(info.midpointUrls, half, info.placementId);
                                            String adId = info.adId;
                                            String placementId = info.placementId;
                                            String creativeId = info.creativeId;
                                            MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "half", playIndex);
                                        }
                                    }
                                    // HALF is the only state that lets the three-quarter check
                                    // below fire.
                                    controller.state = VideoAdController.PlayState.HALF;
                                } else if (position >= threeQuarters - 500 && position <= threeQuarters + 500 && controller.state == VideoAdController.PlayState.HALF) {
                                    if (controller.adData != null) {
                                        TrackingInfo info = controller.trackingInfo;
                                        int playIndex = controller.playIndex;
                                        if (info != null) {
                                            TrackingReporter.reportUrls(info.thirdQuarterUrls, threeQuarters, info.placementId);
                                            String adId = info.adId;
                                            String placementId = info.placementId;
                                            String creativeId = info.creativeId;
                                            MadsStats.reportVideoPlayProcess(adId, placementId, creativeId, creativeId, info.adType, "item", "threequarter", playIndex);
                                        }
                                    }
                                    // THREEQUARTER matches none of the three mark checks, so no
                                    // further quartile events fire.
                                    controller.state = VideoAdController.PlayState.THREEQUARTER;
                                }
                            }
                        }
                    } else {
                        callback.onProgressIdle();
                    }
                }
            }
        }
    }
}
