/*
 * Runnable that selects one of two jobs by kind, reusing three untyped fields. Kind 0 passes
 * target, intent and completionSource to EnhancedIntentService.b. Any other kind reports
 * completionSource, as a Throwable, to a failure callback.
 */
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import callbacks.FailureCallback;
import callbacks.TaskContext;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object intent;
    public final Object completionSource;

    public DelayedTask(Object target, Object intent, Object completionSource, int kind) {
        this.kind = kind;
        this.target = target;
        this.intent = intent;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EnhancedIntentService.b((EnhancedIntentService) target, (Intent) intent, (TaskCompletionSource) completionSource);
                break;
            // For any non-zero kind, target must be a TaskContext, the intent field a
            // FailureCallback and completionSource a Throwable. Any other types throw
            // ClassCastException when run() executes.
            default:
                TaskContext taskContext = (TaskContext) target;

                FailureCallback callback = (FailureCallback) intent;
                Throwable throwable = (Throwable) completionSource;

                callback.onFailure(taskContext.outer, throwable);
                break;
        }
    }
}
