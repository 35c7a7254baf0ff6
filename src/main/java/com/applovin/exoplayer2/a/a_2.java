package com.applovin.exoplayer2.a;

/** Shrinker-renamed helper that hands player events to a listener (merged listener w_2). */
public final class a_2 {

    public static void T(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.onPlayerError(eventTime, error);
    }
}
