package ads.worker;

/** Stats callbacks of a preload; SourceWrapper is one of its listeners. */
public interface StatsCallback {
    interface Listener {
    }
}
