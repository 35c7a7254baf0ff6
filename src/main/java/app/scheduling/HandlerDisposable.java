/*
 * Cancels a pending Runnable on a Scheduler's handler: dispose removes every queued post of that
 * runnable that has not yet run, and has no effect once it has run.
 */
package app.scheduling;

import core.Disposable;

public final class HandlerDisposable
implements Disposable {
    public final Scheduler scheduler;
    public final Runnable runnable;

    public HandlerDisposable(Scheduler scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.scheduler.handler.removeCallbacks(this.runnable);
    }
}
