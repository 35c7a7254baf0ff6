package com.applovin.exoplayer2.a;

/** Shrinker-renamed player event listener: told of a player error at an event time (merged listener w_2). */
public interface b_2 {
    void onPlayerError(a_2 eventTime, Exception error);

    /** When a player event happened. */
    final class a_2 {
    }
}
