/*
 * Runs presenter messages on the given looper: message code 4 records a click on the ad data, then
 * notifies the presenter's listener and any splash callback.
 */
package ads.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivatix.mads.splash.SplashAdActivity;

public final class PresenterHandler extends Handler {

    public final BaseFullScreenPresenter presenter;

    public PresenterHandler(BaseFullScreenPresenter p, Looper mainLooper) {
        super(mainLooper);
        presenter = p;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Without a listener, every message is dropped and no click is recorded.
        if (presenter.presenterListener == null) {
            return;
        }
        if (msg.what == 4) {
            presenter.adData.recordClick();
            presenter.presenterListener.onAdClicked();
            // The splash callback is optional and is only reached after the listener.
            if (presenter.splashCallback != null) {
                ((SplashAdActivity.SplashAdActivityListener) presenter.splashCallback).onClick();
            }
        }
    }
}
