/*
 * Playback reactions for SplashPresenter's video: when ready it prepares the view and turns on
 * window-focus checking; on completion it hides the top view's volume control.
 */
package ads.fullscreen;

import callback.ActionCallback;

import ui.media.MediaView2;

public final class SplashVideoListener extends ActionCallback{

  public final SplashPresenter presenter;
  public final MediaView2 videoView;

  public SplashVideoListener(SplashPresenter presenter, MediaView2 videoView) {
    super(8);
    this.presenter = presenter;
    this.videoView = videoView;
  }

  @Override
  public final void onComplete() {
    presenter.topView.setVolumeVisible(false);
  }

  @Override
  public final void onReady() {
    videoView.prepare();
    videoView.setCheckWindowFocus(true);
  }
}
