package monitor;

/** Watches the cloud config for changes and tells its listener (CacheLoadTask sets it up with none). */
public class ConfigObserver {
    public final Object listener;

    public ConfigObserver(Object listener) {
        this.listener = listener;
    }
}
