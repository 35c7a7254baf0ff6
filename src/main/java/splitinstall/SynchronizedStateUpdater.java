package splitinstall;

import android.os.Handler;
import android.os.Looper;

public final class SynchronizedStateUpdater implements StateUpdateListener {
    public final AdContainer updater;

    @Override
    public final synchronized void onStateUpdated(final SessionStateListener sessionState) {
        updater.registerListener(sessionState);
    }

    public SynchronizedStateUpdater(SplitInstallServiceHolder service, AdContainer updater, SplitInstallInfoProvider installInfoProvider, ContextHolder logger){
        new Handler(Looper.getMainLooper());
        this.updater = updater;
    }
}
