package throttle;

/** Lets an action through at most once per interval (the first time at once when firstFree is set). */
public class RateLimiter {
    public final String name;
    public final long intervalMs;
    public long lastTime;

    public RateLimiter(String name, boolean firstFree, long intervalMs) {
        this.name = name;
        this.intervalMs = intervalMs;
        this.lastTime = firstFree ? 0L : System.currentTimeMillis();
    }

    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (lastTime != 0L && now - lastTime < intervalMs) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
