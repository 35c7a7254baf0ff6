package app.login2;

/**
 * Listener that a login plugin reports to: start, platform failure or success, finish.
 * Each step is ignored unless the host overrides it.
 */
public interface PluginContext {

    default void onStartLogin(String key, long time) {
    }

    default void onPlatformFailed(String key, Exception e) {
    }

    default void onPlatformSuccess(String key, PlatformInfo info) {
    }

    default void onFinishLogin(String key, long time) {
    }
}
