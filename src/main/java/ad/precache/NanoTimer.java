/*
 * Stopwatch over System.nanoTime: start sets both marks, and lap returns the time since the
 * previous lap and advances that mark. elapsed measures from start without moving either mark.
 */
package ad.precache;

public final class NanoTimer {

    public long startNanos;
    public long lastLapNanos;

    public final NanoTimer start() {
        startNanos = System.nanoTime();
        lastLapNanos = startNanos;
        return this;
    }

    public final long lap() {
        long now = System.nanoTime();
        long duration = now - lastLapNanos;
        lastLapNanos = now;
        return duration;
    }

    public final long elapsed() {
        return System.nanoTime() - startNanos;
    }

    public NanoTimer() {
    }
}
