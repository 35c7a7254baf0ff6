package provider;

/** Gives the id that identifies this install to the ad SDK and its stats (the beyla id). */
public interface IdProvider {
    String getId();

    void reset();
}
