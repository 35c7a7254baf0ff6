/*
 * Forwards the preparing event to the UI callback of the controller behind the owner's error
 * listener, and does nothing when that listener is null.
 */
package app.player;

import san.video.VideoAdController;

public final class PreparingNotifier implements Runnable {
    public final MediaPlayerWrapper owner;

    public PreparingNotifier(MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = mediaPlayerWrapper;
    }

    @Override
    public final void run() {
        if (MediaPlayerWrapper.getErrorListener(this.owner) != null) {
            ((VideoAdController.StateCallback) MediaPlayerWrapper.getErrorListener(this.owner)).controller.callback.onPreparing();
        }
    }
}
