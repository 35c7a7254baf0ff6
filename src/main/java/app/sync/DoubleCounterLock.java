/*
 * Static holder of a lock object and four ints: two counters, key and index.
 */
package app.sync;

public final class DoubleCounterLock {
    public static final Object lock = new Object();
    public static int counterA, counterB;
    public static int key, index;
}
