/*
 * Enum singleton holding one OkHttpClient; getOkHttpClient returns null until inject supplies a
 * client, and each later inject replaces it.
 */
package com.tallefen.net;

import okhttp3.OkHttpClient;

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
