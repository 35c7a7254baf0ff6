/*
 * Static state only: a shared lock object with two chars and two int counters.
 */
package app.sync;

public final class CharPairLock {
    public static final Object lock = new Object();
    public static char charA, charB;

    public static int counterA, counterB;
}
