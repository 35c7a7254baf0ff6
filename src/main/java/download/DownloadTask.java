package download;

import san.model.SourceType;

/** One download of an ad resource, queued in a TaskStore by its name (the url) and resource type. */
public class DownloadTask {
    public final String name;
    public final SourceType type;
    public volatile boolean failed;

    public DownloadTask(String name, SourceType type) {
        this.name = name;
        this.type = type;
    }

    public SourceType getType() {
        return type;
    }

    /** Clears the run state when the task leaves the running queue. */
    public void reset() {
        failed = false;
    }
}
