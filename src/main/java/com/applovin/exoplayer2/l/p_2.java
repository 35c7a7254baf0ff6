package com.applovin.exoplayer2.l;

/** Shrinker-renamed holder of a result listener interface. */
public final class p_2 {

    /** Receives the result of an operation. */
    public interface a_2 {
        void invoke(Object result);
    }
}
