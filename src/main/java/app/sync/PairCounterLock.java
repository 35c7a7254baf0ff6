/*
 * Static holder of a lock object, two counters, a length and an index.
 */
package app.sync;

public final class PairCounterLock {
    public static final Object lock = new Object();
    public static int counterA, counterB;
    public static int length, index;
}
