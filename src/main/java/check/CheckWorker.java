package check;

/** The clock the ad cache checks show intervals against. */
public class CheckWorker {
    private static final CheckWorker INSTANCE = new CheckWorker();

    public static CheckWorker getInstance() {
        return INSTANCE;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
