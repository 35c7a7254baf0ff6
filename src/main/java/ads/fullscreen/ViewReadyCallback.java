/*
 * Bridges a media player's events to a native full-screen presenter: playback starts and
 * window-focus checking turns on at load, and the host's volume control hides on completion.
 */
package ads.fullscreen;

import callback.ActionCallback;

import ui.media.MediaView2;

public final class ViewReadyCallback extends ActionCallback {
    public final NativeFullScreenPresenter host;
    public final MediaView2 player;

    public ViewReadyCallback(NativeFullScreenPresenter host, MediaView2 player) {
        super(8);
        this.host = host;
        this.player = player;
    }

    @Override
    public final void onAdLoaded() {
        player.startPlayback();
        player.setCheckWindowFocus(true);
    }

    @Override
    public final void onComplete() {
        host.topView.setVolumeVisible(false);
    }
}
