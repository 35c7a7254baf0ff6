/*
 * Callback pair with no arguments, signalling start and stop.
 */
package app.login.listener;

public interface LoginEventCallback {
    void onStart();
    void onStop();
}
