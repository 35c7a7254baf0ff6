package com.applovin.exoplayer2.h;

/** Shrinker-merged app class: what a media load event tells (see q_2). */
public final class j_2 {
}
