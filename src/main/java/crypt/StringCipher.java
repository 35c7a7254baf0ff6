package crypt;

/** Working state of the keyed string decoder in MadsStats, under its lock. */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
}
