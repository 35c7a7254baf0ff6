/*
 * Enum singleton that forwards token refresh requests to the listener last passed to inject. Until
 * inject is called, or after null is injected, refreshToken does nothing.
 */
package com.tallefen.account;

import v0.HttpEventListener;

public enum UserManager implements HttpEventListener {
    INSTANCE;

    private HttpEventListener delegate;

    //依赖注入
    public void inject(HttpEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void refreshToken() {
        if (delegate != null) {
            delegate.refreshToken();
        }
    }

}
