package service;

import app.hybrid.aidl.BinderProvider;

/**
 * The main process's hybrid service (routed at "/hybrid/service/hybrid/service/local"): keeps the
 * callbacks that pages in the web process register by key.
 */
public interface HybridLocalService {
    void registerCallback(String key, BinderProvider callback);
}
