package statsitem;

/** One stats channel kept by StatsManager; the start-up flush task flushes the enabled ones. */
public abstract class StatsItem {
    public boolean enabled;

    public abstract void flush();
}
