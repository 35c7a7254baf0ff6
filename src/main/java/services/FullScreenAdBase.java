package services;

import app.hybrid.bridge.JsApiRegistry;

/**
 * A full-screen ad module that adds its own JS APIs to a hybrid page's registry (ServiceFinder).
 */
public interface FullScreenAdBase {
    void register(JsApiRegistry registry, boolean debug);
}
