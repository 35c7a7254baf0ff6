/*
 * Holds an AdPreloadTask as a StatsCallback.Listener and declares no methods of its own.
 */
package ads.worker;

public final class SourceWrapper implements StatsCallback.Listener {
    public final AdPreloadTask source;

    public SourceWrapper(AdPreloadTask source) {
        this.source = source;
    }

}
