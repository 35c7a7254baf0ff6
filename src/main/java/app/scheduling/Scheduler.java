package app.scheduling;

import android.os.Handler;

/**
 * Runs work on its handler's thread; HandlerDisposable calls a posted runnable off.
 */
public final class Scheduler {
    public final Handler handler;

    public Scheduler(Handler handler) {
        this.handler = handler;
    }

    public HandlerDisposable schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
        return new HandlerDisposable(this, runnable);
    }
}
