package localtesting;

import android.content.Context;

import java.io.File;

import splitinstall.AdContainer;
import splitinstall.SessionStateListener;
import splitinstall.SplitInstallInfoProvider;
import splitinstall.StateUpdateListener;

/**
 * The listener registry of local testing (the manifest's local_testing_dir): sessions played from that folder
 * report to the listeners registered here.
 */
public final class LocalTestingStateUpdater implements StateUpdateListener {
    public final File localTestingDir;
    public final SplitInstallInfoProvider infoProvider;
    public final AdContainer registry;

    public LocalTestingStateUpdater(Context context, File localTestingDir, SplitInstallInfoProvider infoProvider) {
        this.localTestingDir = localTestingDir;
        this.infoProvider = infoProvider;
        this.registry = new AdContainer(context);
    }

    @Override
    public synchronized void onStateUpdated(SessionStateListener listener) {
        registry.registerListener(listener);
    }
}
