package common;

import android.content.Context;

import ad.sdk.support.AppContext;

/** Makes sure the SDK's app context is set before a cloud config sync runs. */
public class ContextInit {
    public static void init(Context context) {
        AppContext.init(context);
    }
}
