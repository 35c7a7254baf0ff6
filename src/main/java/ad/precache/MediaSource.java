package ad.precache;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.upload.UploadParams;
import app.upload.UploadTask;
import cache.CacheChunk;
import download.DownloadTask;
import download.TaskStore;
import logging.Logger;
import san.model.AdData;

/** Runs the precache downloads: queues the records, starts the ones the queues allow, and saves each file (store calls are made under the store's lock). */
public final class MediaSource {
    public final TaskStore taskStore = new TaskManager();
    private final Map<AdData, List<AdInfo>> listeners = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void add(AdData record, AdInfo listener) {
        listen(record, listener);
        synchronized (taskStore) {
            taskStore.enqueue(record);
        }
    }

    /** Tells listener too when the queued record is prepared and finished. */
    public void listen(AdData record, AdInfo listener) {
        if (listener != null) {
            listeners.computeIfAbsent(record, key -> new CopyOnWriteArrayList<>()).add(listener);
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
        record.setFailed(true);
        List<AdInfo> waiting = listeners.remove(record);
        for (AdInfo listener : waiting != null ? waiting : Collections.<AdInfo>emptyList()) {
            listener.onFinished(false, record, code, message);
        }
    }

    private void download(AdData record) {
        for (AdInfo prepared : listeners.getOrDefault(record, Collections.<AdInfo>emptyList())) {
            prepared.onPrepared(record);
        }
        File target = CacheLocator.locate(record.url).file;
        File temp = new File(target.getPath() + ".tmp");
        target.getParentFile().mkdirs();
        temp.delete();
        // the file is fetched as one chunk by the ranged download job, which reports to SizeTrackingCallback
        CacheChunk chunk = new CacheChunk(temp.getPath(), 0);
        record.source.chunks.add(chunk);
        UploadParams params = new UploadParams(chunk);
        params.url = record.url;
        params.listener = new SizeTrackingCallback(this, record);
        new UploadTask(0, record, params, new CountDownLatch(1), 15000, 15000).run();
        boolean success = !record.failed && !record.cancelled.get() && temp.renameTo(target);
        String message = null;
        if (success) {
            record.path = target.getAbsolutePath();
            repository.TaskRepository.getInstance().save(record);
        } else {
            message = "download failed";
            Logger.d("AD.Precache", "download failed " + record.url);
            temp.delete();
            record.failed = true;
        }
        synchronized (taskStore) {
            taskStore.finish(record);
        }
        record.cancelled.set(true);
        List<AdInfo> waiting = listeners.remove(record);
        for (AdInfo listener : waiting != null ? waiting : Collections.<AdInfo>emptyList()) {
            listener.onFinished(success, record, success ? 0 : 1, message);
        }
        scheduleNext();
    }
}
