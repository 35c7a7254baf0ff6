package androidx.core.app;

import android.content.BroadcastReceiver;

/** The app's own posted action (an obfuscated name): kind 9 finishes a receiver's pending broadcast (ActionReceiver). */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((BroadcastReceiver.PendingResult) target).finish();
        }
    }
}
