package splitinstall;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import listener.StateListener;

/**
 * The registry of split-install session listeners: each state update of a session reaches every registered listener.
 */
public final class AdContainer implements StateListener<SplitInstallSessionState> {
    public final Context context;
    public final Set<SessionStateListener> listeners = new CopyOnWriteArraySet<>();

    public AdContainer(Context context) {
        this.context = context;
    }

    public void registerListener(SessionStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SessionStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState state) {
        for (SessionStateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }
}
