/*
 * Static holder of a lock object and one int counter.
 */
package app.sync;

public final class IntCounterLock {
    public static final Object lock = new Object();
    public static int counter;
}
