// Stand-in for the IronSource SDK's com.ironsource.environment.ContextProvider (no registry serves the SDK).
package com.ironsource.environment;

import android.content.Context;

import ad.sdk.support.AppContext;

/** The application context that the SDK's collectors read from. */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return AppContext.context;
    }
}
