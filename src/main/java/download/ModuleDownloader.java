/*
 * Builds the downloader state. The constructor creates the executor shared through ExecutorHolder
 * on first use and keeps the context and a FileDownloadManager. onStateUpdated registers each
 * incoming SessionStateListener in that manager's entries set.
 */
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.play.core.splitinstall.l_2;

import filedownload.FileDownloadManager;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import threading.ExecutorHolder;
import threading.NamedThreadFactory;

import splitinstall.SessionStateListener;
import splitinstall.SplitInstallInfoProvider;
import splitinstall.StateUpdateListener;

public class ModuleDownloader implements StateUpdateListener {
    public final Context context;
    public final FileDownloadManager listeners;

    static {
        TimeUnit.SECONDS.toMillis(1L);
    }

    public ModuleDownloader(
            Context context,
            @Nullable File cacheDirectory,
            SplitInstallInfoProvider splitInstallSupportedProvider) {
        // shared single-thread executor, created once
        if (ExecutorHolder.executor == null) {
            // One core thread, one maximum thread and an unbounded queue mean that submitted tasks
            // run strictly one at a time, in the order they were queued.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), new NamedThreadFactory());
            ExecutorHolder.executor = executor;
            // This lets even the single core thread exit after 10 idle seconds, so an idle pool
            // holds no thread, and a new one is started for the next task.
            executor.allowCoreThreadTimeOut(true);
        }
        new Handler(Looper.getMainLooper());
        new AtomicReference<>();
        Collections.synchronizedSet(new HashSet<>());
        Collections.synchronizedSet(new HashSet<>());
        new AtomicBoolean(false);

        this.context = context;
        this.listeners = new FileDownloadManager(4);
        l_2 splitInstallInstance = l_2.INSTANCE;
    }

    @Override
    public final void onStateUpdated(SessionStateListener sessionStateListener) {
        // Adds are made while holding the manager's lock. Because entries is used as a Set,
        // registering the same listener twice leaves a single entry.
        synchronized (listeners) {
            ((Set) listeners.entries).add(sessionStateListener);
        }
    }
}
