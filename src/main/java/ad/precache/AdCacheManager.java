package ad.precache;

import java.util.List;

import download.DownloadTask;

import san.error.LoadError;
import san.model.AdData;
import san.model.CacheRequest;
import task.TaskExecutor;

/** The precache engine: takes resource requests, skips the ones already cached, and queues the rest for download. */
public final class AdCacheManager {
    public static final class Holder {
        public static final AdCacheManager INSTANCE = new AdCacheManager();
    }

    public interface ErrorHandler {
        void onError(AdData record, LoadError error);
    }

    public final MediaSource source = new MediaSource();
    public ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void onError(AdData record, LoadError error) {
            source.fail(record, error.code, error.getMessage());
        }
    };

    /** Queues the requests; with a timeout above 0, a download not done by then is given up (LoadError 19). */
    public void enqueue(List<CacheRequest> requests, AdInfo listener, long timeout) {
        for (CacheRequest request : requests) {
            AdData record = new AdData(request);
            if (CacheLocator.isRemote(request.url)) {
                record.path = CacheLocator.locate(request.url).getLocalPath();
                if (listener != null) {
                    listener.onFinished(true, record, 0, null);
                }
                continue;
            }
            DownloadTask queued;
            synchronized (source.taskStore) {
                queued = source.taskStore.findByName(request.url);
                if (queued != null) {
                    source.listen((AdData) queued, listener);
                }
            }
            if (queued != null) {
                continue;
            }
            source.add(record, listener);
            if (timeout > 0) {
                TaskExecutor.getInstance().submit(new DispatchTask(this, timeout, source, record), 2);
            }
        }
        source.scheduleNext();
    }
}
