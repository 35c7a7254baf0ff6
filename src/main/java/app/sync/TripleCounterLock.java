/*
 * Static holder of a lock object and three int counters.
 */
package app.sync;

public final class TripleCounterLock {
    public static final Object lock = new Object();
    public static int counterA, counterB, counterC;
}
