package com.tallefen.net;

import http.OkHttpClient;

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
