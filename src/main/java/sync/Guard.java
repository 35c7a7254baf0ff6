package sync;

/** Runs blocks of work that must not overlap. */
public final class Guard {

    /** A block of work run under the guard; returns its result. */
    public interface Block {
        Object execute();
    }
}
