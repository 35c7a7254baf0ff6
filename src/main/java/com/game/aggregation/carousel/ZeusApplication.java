package com.game.aggregation.carousel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.sdk.support.AppContext;
import launch.LaunchTaskRunner;
import startup.StatsFlushTask;
import startup.StatsInitTask;
import tracker.ActivityTracker;

/**
 * The app's Application: sets up at start what the app's own code expects, and keeps the activity
 * on top for the ad adapters that show their views in it.
 */
public class ZeusApplication extends Application {
    public static Activity mTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ActivityTracker.getInstance().register(this);
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        new LaunchTaskRunner(this)
                .add(new StatsInitTask(0))
                .add(new StatsFlushTask())
                .add(new StatsInitTask(1))
                .start();
    }

    static class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            mTopActivity = activity;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mTopActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (mTopActivity == activity) {
                mTopActivity = null;
            }
        }
    }
}
