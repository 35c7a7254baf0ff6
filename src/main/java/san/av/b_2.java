package san.av;

/** Holder of the VAST download callback. */
public final class b_2 {

    /** Receives the parsed VAST ad, or null when it could not be loaded. */
    public interface b_3 {
        void a(getAdFormat vast);
    }
}
