package san.model;

/** A request to precache one ad resource: its url, the creative it belongs to, its kind and the report extras. */
public class CacheRequest {
    public final String url;
    public final long creativeId;
    public final int priority;
    public final String type;
    public final String extra;

    public CacheRequest(String url, long creativeId, int priority, String type, String extra) {
        this.url = url;
        this.creativeId = creativeId;
        this.priority = priority;
        this.type = type;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
