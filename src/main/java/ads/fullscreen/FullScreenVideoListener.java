/*
 * Reacts to playback events of VideoFullScreenPresenter's video view. When the player is ready it
 * prepares the view and turns on window-focus checking, which the presenter leaves off while
 * building; on completion it hides the volume control.
 */
package ads.fullscreen;

import callback.ActionCallback;

import ui.media.MediaView2;

public final class FullScreenVideoListener extends ActionCallback {

    public final VideoFullScreenPresenter presenter;

    public final MediaView2 videoView;

    public FullScreenVideoListener(VideoFullScreenPresenter presenter, MediaView2 videoView) {
        super(8);
        this.presenter = presenter;
        this.videoView = videoView;
    }

    @Override
    public final void onReady() {
        videoView.prepare();
        videoView.setCheckWindowFocus(true);
    }

    @Override
    public final void onComplete() {
        presenter.topView.setVolumeVisible(false);
    }
}
