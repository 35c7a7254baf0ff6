package sync;

/** Holder of the block type that a synchronization guard runs (merged listener w_2 implements it). */
public final class Guard {

    /** A block of work run under the guard; returns its result. */
    public interface Block {
        Object execute();
    }
}
