package com.melrora.tools.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.NonNull;

/**
 * A started service that handles each intent on its own worker thread, after getDelayMillis(),
 * and stops itself when the intent is handled. A disabled service stops at once.
 */
public abstract class BackgroundService extends Service {

    private HandlerThread mThread;
    private Handler mHandler;

    public abstract boolean isEnabled();

    public abstract void handleIntent(@NonNull Intent intent);

    public abstract long getDelayMillis();

    @Override
    public void onCreate() {
        super.onCreate();
        mThread = new HandlerThread(getClass().getSimpleName());
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null || !isEnabled()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleIntent(intent);
                stopSelf(startId);
            }
        }, getDelayMillis());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mThread.quitSafely();
    }
}
