package androidx.core.view.inputmethod;

import android.view.View;

import com.brivatix.mads.view.AdTopView;

import ads.fullscreen.BaseFullScreenPresenter;
import ads.fullscreen.NativeFullScreenPresenter;
import common.AdManager;
import reward.RewardListener;

/**
 * Shrinker-merged app callback (target, case): case 12 is the finish (close) button of a full-screen
 * presenter's top bar, case 11 the result of an ad click's track urls, case 13 shows the native interstitial once its background image has loaded.
 */
public final class a_2 implements AdTopView.OnFinishListener, AdManager.ImageCallback, ads.worker.UrlReporter.ResultCallback {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onFinish() {
        if (type == 12) {
            BaseFullScreenPresenter presenter = (BaseFullScreenPresenter) target;
            if (presenter.finishListener != null) {
                ((RewardListener) presenter.finishListener).onFinish();
            }
        }
    }

    @Override
    public void onResult(boolean success) {
        if (type == 11) { // an ad click's track urls reported (SanServiceImpl.handleAdClick): the ad's track status is kept
            new app.ad.action.TaskCallback((model.AdItem) target).onResult(success);
        }
        if (type == 13) {
            NativeFullScreenPresenter presenter = (NativeFullScreenPresenter) target;
            if (presenter.foregroundLayout != null) {
                presenter.foregroundLayout.setVisibility(View.VISIBLE);
            }
            if (presenter.backgroundImage != null) {
                presenter.backgroundImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
