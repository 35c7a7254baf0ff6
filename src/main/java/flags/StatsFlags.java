package flags;

/** Start-up state of the stats: pendingInit stays true until the stats init task has set StatsManager up. */
public class StatsFlags {
    public static volatile boolean pendingInit = true;
}
