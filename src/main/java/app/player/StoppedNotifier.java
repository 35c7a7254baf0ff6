/*
 * On stop, it sends the end-of-playback report unless the controller is already COMPLETE or STOP,
 * then sets the state to STOP and notifies the UI callback. Because the state becomes STOP, a
 * later completion or a repeated stop skips that report.
 */
package app.player;

import san.video.VideoAdController;

public final class StoppedNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public StoppedNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            VideoAdController.StateCallback stateCallback = (VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner);
            VideoAdController controller = stateCallback.controller;
            VideoAdController.PlayState state = controller.state;
            if (state != VideoAdController.PlayState.COMPLETE && state != VideoAdController.PlayState.STOP) {
                VideoAdController.reportPlaybackEnd(controller);
            }
            VideoAdController current = stateCallback.controller;
            current.state = VideoAdController.PlayState.STOP;
            current.callback.onStopped();
        }
    }
}
