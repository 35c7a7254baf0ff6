package android.support.v4.media;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** LoginActivity's identity-id error subscriber, pulled out of the app's classes by the shrinker. */
public class e_2 {

    /** Logs why the identity id could not be fetched. */
    public static final Consumer<Throwable> n = error -> Logger.log(6, "LoginActivity.login", "fetch identity id failed", error);
}
