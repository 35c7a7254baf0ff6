package app.login.listener;

/**
 * Result callback with no payload, reporting only success or failure.
 */
public interface SessionCallback {
    void onSuccess();
    void onFailure();
}
