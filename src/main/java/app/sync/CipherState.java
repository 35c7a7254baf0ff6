package app.sync;

/** Working state of the pair-substitution string decoder in AdHttpClients, under its lock. */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first, second;
    public static int firstRow, firstColumn, secondRow, secondColumn;
}
