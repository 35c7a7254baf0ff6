package cacheconfig;

/** One cached part of the cloud config: the preferences file it is kept in ("basics", "ab_info") and its storage type. */
public class CacheSpec {
    public final String name;
    public final int type;

    public CacheSpec(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
