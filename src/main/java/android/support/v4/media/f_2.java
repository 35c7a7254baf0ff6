package android.support.v4.media;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** String-building code that the shrinker pulled out of the app's classes: a builder, and a debug line. */
public class f_2 {

    /** LoginActivity's identity-id subscriber: logs the identity id that the gateway answered. */
    public static final Consumer<Object> n = identityId -> Logger.debug("LoginActivity.login", "identityId: " + identityId);

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }

    /** Logs the builder's text followed by the value, under the tag. */
    public static void k(StringBuilder sb, Object value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }
}
