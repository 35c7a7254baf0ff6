package ad.precache;

import java.util.List;

import san.error.LoadError;
import san.model.AdData;
import san.model.CacheRequest;
import task.TaskExecutor;

/** The precache engine: takes resource requests, skips the ones already cached, and queues the rest for download. */
public final class AdCacheManager {
    /** How long a request may wait in its queue before it is dropped. */
    private static final long QUEUE_TIMEOUT = 60000L;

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

    public void enqueue(List<CacheRequest> requests, AdInfo listener, long maxSize) {
        for (CacheRequest request : requests) {
            AdData record = new AdData(request);
            if (CacheLocator.isRemote(request.url)) {
                record.path = CacheLocator.locate(request.url).getLocalPath();
                if (listener != null) {
                    listener.onFinished(true, record, 0, null);
                }
                continue;
            }
            if (source.taskStore.findByName(request.url) != null) {
                continue;
            }
            source.add(record, listener, maxSize);
            TaskExecutor.getInstance().submit(new DispatchTask(this, QUEUE_TIMEOUT, source, record), 2);
        }
        source.scheduleNext();
    }
}
