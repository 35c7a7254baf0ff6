package download;

import java.util.Collection;

/** Holds the pending and running download tasks and hands out the ones that may start. */
public interface TaskStore {
    void enqueue(DownloadTask task);

    Collection<DownloadTask> dispatch();

    DownloadTask findByName(String name);

    void remove(DownloadTask task);

    void finish(DownloadTask task);
}
