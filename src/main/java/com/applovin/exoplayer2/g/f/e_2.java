package com.applovin.exoplayer2.g.f;

import java.util.Comparator;

import app.ad.event.EventGroup;

/** The app's own comparator (obfuscated name): the self-checker's event groups, oldest first. */
public final class e_2 {
    public static final Comparator<EventGroup> y = new Comparator<EventGroup>() {
        @Override
        public int compare(EventGroup a, EventGroup b) {
            return Long.compare(a.createTime, b.createTime);
        }
    };
}
