package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.cache.MadsAdDatabase;
import logging.Logger;
import preload.PreloadTask;
import task.MainTask;
import task.TaskExecutor;

/**
 * Preloads the Mads ads ahead of display: after a cloud config update, a worker run or a service sync the
 * creatives of the precache ads in the local ad DB are cached (PreloadTask). counter/nextCounter are the
 * obfuscation counters that callers step and test.
 */
public class AdvancePreloader {
    public static int counter;
    public static int nextCounter;
    public static final AtomicBoolean inFlight = new AtomicBoolean(false);

    /** A forced preload (new config) always runs; another one is dropped while a preload is in flight. */
    public static void preloadAds(final String scene, boolean force) {
        if (!inFlight.compareAndSet(false, true) && !force) {
            Logger.debug("Mads.Preload", scene + ": a preload is running");
            return;
        }
        TaskExecutor.getInstance().submit(new PreloadTask() {
            @Override
            public void callBack(Exception e) {
                inFlight.set(false);
                if (e != null) {
                    Logger.warn("Mads.Preload", scene + ": " + e);
                }
            }
        }, 2);
    }

    /** Drops the completed Mads ads from the local DB; unless lazy, preloads the rest now. */
    public static void refreshMadsAds(final boolean lazy) {
        TaskExecutor.getInstance().submit(new MainTask("Mads.Refresh") {
            @Override
            public void execute() {
                MadsAdDatabase.getInstance().clearMatchingAds(true);
                if (!lazy) {
                    preloadAds("sync", false);
                }
            }
        }, 2);
    }
}
