package download;

import san.model.SourceType;

/** One download of an ad resource, queued in a TaskStore by its name (the url) and resource type. */
public class DownloadTask {
    public final String name;
    public final SourceType type;
    public volatile boolean failed;
    /** The chunks of a ranged download; its full length once a server has told it. */
    public final DownloadInfo source = new DownloadInfo();
    public long originLength;

    public DownloadTask(String name, SourceType type) {
        this.name = name;
        this.type = type;
    }

    public SourceType getType() {
        return type;
    }

    public String getKey() {
        return name;
    }

    public DownloadInfo getInfo() {
        return source;
    }

    public String getContentId(String url) {
        return name;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /** Clears the run state when the task leaves the running queue. */
    public void reset() {
        failed = false;
    }
}
