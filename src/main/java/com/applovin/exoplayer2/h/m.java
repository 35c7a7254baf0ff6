package com.applovin.exoplayer2.h;

/** Shrinker-merged app class: the data of one media load (see q_2). */
public final class m {
}
