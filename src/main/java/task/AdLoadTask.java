package task;

/** A step of an ad load that waits for the creative precache: onReady goes on with the load of its loader. */
public abstract class AdLoadTask {
    public final Object loader;

    protected AdLoadTask(Object loader) {
        this.loader = loader;
    }

    public abstract void onReady();
}
