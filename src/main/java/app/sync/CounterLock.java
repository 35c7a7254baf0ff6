/*
 * Static holder pairing one lock object with a single int counter.
 */
package app.sync;

public final class CounterLock {
    public static final Object lock = new Object();
    public static int counter;
}
