package com.brivatix.mads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.brivatix.ads.AdError;

import ad.sdk.support.ActionHelper2;
import ad.sdk.support.AppContext;
import ads.fullscreen.BaseFullScreenPresenter;
import logging.Logger;
import model.AdItem;
import reward.RewardListener;

/**
 * Hosts a full-screen ad (interstitial, rewarded, splash): takes the presenter handed over under
 * "full_screen_ad", shows its view, counts the close delay down in the top bar and then lets the user
 * close; closing tells the presenter's listener.
 */
public class FullScreenActivity extends Activity {
    private static final String TAG = "Mads.FullScreenActivity";
    private static final String PRESENTER_KEY = "full_screen_ad";

    public ActionHelper2 actionHelper;
    private BaseFullScreenPresenter presenter;
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());
    private long secondsLeft;
    private boolean closable;

    public static void onClick(Context context, BaseFullScreenPresenter presenter) {
        AppContext.putObject(PRESENTER_KEY, presenter);
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public BaseFullScreenPresenter getPresenter() {
        return presenter;
    }

    /** Takes the presenter that the loader handed over. */
    public void initPresenter() {
        synchronized (AppContext.objects) {
            presenter = (BaseFullScreenPresenter) AppContext.objects.remove(PRESENTER_KEY);
        }
    }

    public void onAdDataReady(AdItem item) {
    }

    public boolean isBackPressEnabled() {
        return closable;
    }

    /** Seconds before the ad may be closed. */
    public long getCloseDelay() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initPresenter();
        if (presenter == null || presenter.adData == null) {
            Logger.warn(TAG, "no presenter to show");
            finish();
            return;
        }
        onAdDataReady(presenter.adData);
        View view = presenter.createView(this);
        if (view == null) {
            if (presenter.presenterListener != null) {
                presenter.presenterListener.onAdFailed(new AdError(2001, "create view failed"));
            }
            finish();
            return;
        }
        setContentView(view);
        presenter.finishListener = new CloseListener();
        if (presenter.presenterListener != null) {
            presenter.presenterListener.onAdShown();
            presenter.presenterListener.onAdImpression();
        }
        secondsLeft = getCloseDelay();
        countdownHandler.post(this::tick);
    }

    private void tick() {
        if (presenter == null) {
            return;
        }
        if (secondsLeft > 0) {
            presenter.setStatus(String.valueOf(secondsLeft));
            secondsLeft--;
            countdownHandler.postDelayed(this::tick, 1000L);
            return;
        }
        if (presenter.splashCallback != null) {
            // A splash closes itself when its time is up.
            finish();
            return;
        }
        closable = true;
        presenter.onShow();
    }

    @Override
    public void onBackPressed() {
        if (isBackPressEnabled() || (presenter != null && presenter.canSkip())) {
            finish();
        }
    }

    @Override
    public void finish() {
        countdownHandler.removeCallbacksAndMessages(null);
        BaseFullScreenPresenter shown = presenter;
        presenter = null;
        if (shown != null) {
            shown.release();
            if (shown.presenterListener != null) {
                shown.presenterListener.onAdClosed();
            }
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The presenter's close button finishes the activity. */
    private final class CloseListener implements BaseFullScreenPresenter.FinishListener, RewardListener {
        @Override
        public void onFinish() {
            finish();
        }
    }
}
