package ad.precache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import download.DownloadTask;
import download.TaskStore;
import logging.Logger;
import san.model.AdData;

/** Runs the precache downloads: queues the records, starts the ones the queues allow, and saves each file (store calls are made under the store's lock). */
public final class MediaSource {
    public final TaskStore taskStore = new TaskManager();
    private final Map<AdData, AdInfo> listeners = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void add(AdData record, AdInfo listener) {
        if (listener != null) {
            listeners.put(record, listener);
        }
        synchronized (taskStore) {
            taskStore.enqueue(record);
        }
    }

    /** Starts the queued downloads that may run now. */
    public void scheduleNext() {
        Collection<DownloadTask> ready;
        synchronized (taskStore) {
            ready = taskStore.dispatch();
        }
        if (ready == null) {
            return;
        }
        for (final DownloadTask task : ready) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download((AdData) task);
                }
            });
        }
    }

    /** Called on download progress: keeps the queues moving. */
    public void dispatch() {
        scheduleNext();
    }

    /** Gives a record up (timeout): its listener is told now, and a running download stops. */
    public void fail(AdData record, int code, String message) {
        record.cancelled.set(true);
        AdInfo listener = listeners.remove(record);
        if (listener != null) {
            listener.onFinished(false, record, code, message);
        }
    }

    private void download(AdData record) {
        AdInfo prepared = listeners.get(record);
        if (prepared != null) {
            prepared.onPrepared(record);
        }
        TaskCallback progress = new TaskCallback(this, record);
        File target = CacheLocator.locate(record.url).file;
        File temp = new File(target.getPath() + ".tmp");
        boolean success = false;
        String message = null;
        HttpURLConnection conn = null;
        try {
            target.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(record.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("http " + conn.getResponseCode());
            }
            long length = conn.getContentLength();
            progress.onSizeKnown(record.url, length, length);
            long loaded = 0;
            byte[] buffer = new byte[16384];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1 && !record.cancelled.get()) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    progress.onTotalLoaded(record.url, loaded, length);
                }
            }
            success = !record.cancelled.get() && temp.renameTo(target);
            if (success) {
                record.path = target.getAbsolutePath();
                repository.TaskRepository.getInstance().save(record);
            } else {
                message = "rename failed";
            }
        } catch (Exception e) {
            message = e.getMessage();
            Logger.d("AD.Precache", "download failed " + record.url + ": " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (!success) {
                temp.delete();
                record.failed = true;
            }
        }
        progress.onComplete(record.url, success);
        synchronized (taskStore) {
            taskStore.finish(record);
        }
        record.cancelled.set(true);
        AdInfo listener = listeners.remove(record);
        if (listener != null) {
            listener.onFinished(success, record, success ? 0 : 1, message);
        }
        scheduleNext();
    }
}
