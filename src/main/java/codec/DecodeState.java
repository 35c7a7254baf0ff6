package codec;

/** Shared state of the loaders' string decoder: the lock it holds and the index it steps. */
public class DecodeState {
    public static final Object lock = new Object();
    public static int index;
}
