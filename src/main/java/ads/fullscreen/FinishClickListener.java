/*
 * Forwards a finish click from the top view to the presenter's finishListener, cast to
 * RewardListener; when no listener is set, the click is ignored.
 */
package ads.fullscreen;

import com.brivatix.mads.view.AdTopView;

import ad.sdk.support.AdCallbacks;

import reward.RewardListener;

public final class FinishClickListener implements AdTopView.OnFinishListener, AdCallbacks.FinishCallback {

  public final NativeFullScreenPresenter presenter;

  public FinishClickListener(NativeFullScreenPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFinish() {
    if (presenter.finishListener != null) {
      ((RewardListener) presenter.finishListener).onFinish();
    }
  }
}
