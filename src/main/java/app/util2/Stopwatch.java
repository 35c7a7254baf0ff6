/*
 * Nanosecond stopwatch; start must be called first, because both times begin at zero.
 */
package app.util2;

public class Stopwatch {
    public long startTime;
    public long lastLapTime;

    public long elapsedSinceStart() {
        return System.nanoTime() - startTime;
    }

    /**
     * Returns the time since the previous lap or since start, and makes now the new lap mark.
     */
    public long lapElapsed() {
        long time = System.nanoTime();
        long elapsed = time - lastLapTime;
        lastLapTime = time;
        return elapsed;
    }

    public Stopwatch start() {
        long time = System.nanoTime();
        lastLapTime = startTime = time;
        return this;
    }
}
