/*
 * Static holder of a lock object, five ints and two chars.
 */
package app.sync;

public final class SixFieldLock {
    public static final Object lock = new Object();
    public static int intA, intD, intE, intF, intG;
    public static char charA, charB;
}
