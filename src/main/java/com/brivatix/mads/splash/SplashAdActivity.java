/*
 * Full-screen activity that shows a splash ad and decides when to finish as the user leaves the
 * app and comes back. A click, passed on by a callback installed on the presenter, sets
 * finishOnResume. Pausing while an actionHelper exists pauses the helper and posts a delayed
 * message whose handler sets finishOnTimeout. onResume resumes the helper, cancels that message,
 * and finishes if either flag is set. start hands the presenter over through AppContext and
 * launches the activity.
 */
package com.brivatix.mads.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brivatix.mads.FullScreenActivity;
import com.brivatix.utils.ActivityUtils;

import model.AdItem;

import java.lang.ref.WeakReference;
import java.util.Locale;

import ad.sdk.support.AppContext;
import ad.sdk.support.ActionHelper2;

import ads.worker.AdUtils;

import ads.fullscreen.BaseFullScreenPresenter;

public class SplashAdActivity extends FullScreenActivity {
    /**
     * Set when the ad is clicked; checked in every onResume.
     */
    private boolean finishOnResume = false;
    /**
     * Set by timeoutHandler once the delayed message fires.
     */
    private boolean finishOnTimeout = false;
    /**
     * True from a pause that had an actionHelper until the next resume, so the helper is resumed
     * only after it was paused.
     */
    private boolean gotoGpPending = false;
    private WeakActivityHandler timeoutHandler;

    /**
     * Holds the activity weakly, so a pending delayed message does not keep a finished activity in
     * memory.
     */
    public static final class WeakActivityHandler extends Handler {
        public final WeakReference<SplashAdActivity> activityRef;

        public WeakActivityHandler(SplashAdActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Only message 0, the one posted in onPause, is handled.
            if (msg.what == 0) {
                SplashAdActivity activity = this.activityRef.get();
                if (activity != null) {
                    SplashAdActivity.markFinishOnTimeout(activity);
                }
            }
        }
    }

    /** A click on the splash ad: the splash finishes when the user comes back from the landing page. */
    public static final class SplashAdActivityListener implements BaseFullScreenPresenter.SplashCallback {
        public final SplashAdActivity activity;

        public SplashAdActivityListener(SplashAdActivity activity) {
            this.activity = activity;
        }

        public void onClick() {
            SplashAdActivity.markFinishOnResume(activity);
        }
    }

    @Override
    public final void initPresenter() {
        super.initPresenter();
        if (getPresenter() != null) {
            // Installed only when a presenter exists; without one, clicks never set
            // finishOnResume.
            getPresenter().splashCallback = new SplashAdActivityListener(this);
        }
    }

    @Override
    public final void onAdDataReady(AdItem item) {
        ActivityUtils.setOrientation(this, 1);
    }

    @Override
    public final boolean isBackPressEnabled() {
        return false;
    }

    @Override
    public final long getCloseDelay() {
        // A video ad with a non-zero timeout uses that timeout, for example 8 gives 8; any other
        // ad uses 5.
        if (AdUtils.isVideo(getPresenter().adData) && getPresenter().adData.getInfo() != null && getPresenter().adData.getInfo().timeout != 0) {
            return getPresenter().adData.getInfo().timeout;
        }
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists when the base class's creation steps
        // run.
        this.timeoutHandler = new WeakActivityHandler(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending timeout message so it cannot fire after destroy.
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionHelper2 helper = actionHelper;
        if (helper != null) {
            this.gotoGpPending = true;
            helper.pause();
            // After a minute away, the splash finishes on the next resume.
            this.timeoutHandler.sendMessageDelayed(this.timeoutHandler.obtainMessage(0), 60000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionHelper2 helper = actionHelper;
        if (helper != null && this.gotoGpPending) {
            this.gotoGpPending = false;
            // The helper is resumed while holding its lock.
            synchronized (helper) {
                helper.resume();
            }
            // Returning before the delay passes cancels the message, so finishOnTimeout stays
            // unset.
            if (this.timeoutHandler.hasMessages(0)) {
                this.timeoutHandler.removeMessages(0);
            }
        }
        // Either flag finishes the activity; for example, a click followed by a return from the
        // landing page closes the splash.
        if (this.finishOnResume) {
            finish();
        }
        if (this.finishOnTimeout) {
            finish();
        }
    }

    public static boolean markFinishOnResume(SplashAdActivity theActivity) {
        theActivity.finishOnResume = true;
        // Always returns true.
        return true;
    }

    public static boolean markFinishOnTimeout(SplashAdActivity theActivity) {
        theActivity.finishOnTimeout = true;
        return true;
    }

    public static void start(Context context, BaseFullScreenPresenter presenter) {
        try {
            // The presenter travels through the app-wide store under this key rather than in the
            // Intent.
            AppContext.putObject("full_screen_ad", presenter);
            Intent intent = new Intent(context, SplashAdActivity.class);
            // NEW_TASK allows starting from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SAN.Error", String.format(Locale.US, "[%d] %s - %s", new Object[]{Long.valueOf(Thread.currentThread().getId()), "Mads.SplashActivity", Log.getStackTraceString(e)}));
            // Checked exceptions are wrapped in RuntimeException; runtime ones are rethrown
            // unchanged.
            throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
