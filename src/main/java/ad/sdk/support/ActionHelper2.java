package ad.sdk.support;

/** The running click action of a full-screen ad, paused while the user is away from its screen. */
public interface ActionHelper2 {
    void pause();

    void resume();
}
