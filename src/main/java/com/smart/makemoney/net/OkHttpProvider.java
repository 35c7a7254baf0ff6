/*
 * Singleton holder for a shared OkHttpClient; getOkHttpClient returns null until inject has been
 * called.
 */
package com.smart.makemoney.net;

import okhttp3.OkHttpClient;

/**
 * 动态注入
 */
public enum OkHttpProvider {
    INSTANCE;

    private OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void inject(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
