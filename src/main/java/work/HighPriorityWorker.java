/*
 * Runs a timed background pass. When the device has network, it checks the network monitor, asks
 * the config cache to sync, dispatches a broadcast and tracks the event under a "worker-" tag. It
 * then releases the monitor, queues a PreloadTask and advances the preload counter before
 * preloading ads. doWork is the timer entry point and logs any exception rather than letting it
 * leave the timer thread.
 */
package work;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.cpi.BroadcastDispatcher;
import cloud.ConfigCache;
import task.TaskExecutor;
import monitor.NetworkMonitor;
import app.ads3.AdvancePreloader;
import preload.PreloadTask;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import tracking.EventTracker;

/**
 * Time-sensitive tasks.
 */

public final class HighPriorityWorker extends WorkerTask {
    public HighPriorityWorker(@NonNull Context context, String name, String tag) {
        super(context, name, tag);
    }

    @Override
    public final void doWork(String tag) {
        try {
            dispatchWork(AppContext.context, tag);
        } catch (Exception e) {
            Log.e("SAN.Error", Log.getStackTraceString(e));
        }
    }

    /**
     * Distribute tasks.
     */
    public static void dispatchWork(Context context, String tag) {
        Pair<Boolean, Boolean> netState = AdRequestHelper.getNetworkState(context);
        // Either flag in the network pair is enough to proceed.
        if (netState.first || netState.second) {
            String pfTag = "worker-" + tag;
            // For example, the tag EXIT gives pfTag "worker-EXIT" and goes straight to the
            // broadcast and tracking.
            if (!TextUtils.equals(tag, "EXIT")) {
                NetworkMonitor.check();
                ConfigCache.getInstance().requestSync(pfTag);
            }
            if (!TextUtils.equals(pfTag, "SyncWork")) {
                BroadcastDispatcher.dispatch(false, pfTag);
            }
            EventTracker.track(pfTag);
        }
        // The release and the preload steps below run whether or not the network was available.
        NetworkMonitor.release();
        final String pfKey = "worker-" + tag;
        TaskExecutor.getInstance().submit(new PreloadTask(), 2);
        // Preloading runs only while the shifted counter is odd; otherwise this fails.
        int counter = AdvancePreloader.counter + 43;
        // Worked case: a counter of 0 gives 43, so nextCounter becomes 43, and because 43 is odd
        // the ads are preloaded.
        AdvancePreloader.nextCounter = counter % 128;
        if (counter % 2 != 0) {
            AdvancePreloader.preloadAds(pfKey, false);
            return;
        }
        throw null;
    }

}
