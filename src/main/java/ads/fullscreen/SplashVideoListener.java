package ads.fullscreen;

import callback.ActionCallback;

import ui.media.MediaView;

public final class SplashVideoListener extends ActionCallback{

  public final SplashPresenter presenter;
  public final MediaView videoView;

  public SplashVideoListener(SplashPresenter presenter, MediaView videoView) {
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
