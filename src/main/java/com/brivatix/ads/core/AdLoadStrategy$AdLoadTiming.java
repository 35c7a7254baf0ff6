package com.brivatix.ads.core;

public enum AdLoadStrategy$AdLoadTiming {
    DEFAULT(0),
    PRELOAD(10),
    PRELOAD_AFTER_SHOWN(20),
    START_LOAD(30),
    START_LOAD_IN_TIME(40);
    public int mLoadTiming;

    private AdLoadStrategy$AdLoadTiming(int code) {
        this.mLoadTiming = code;
    }

    public final int getIntValue() {
        return mLoadTiming;
    }

    public final String getName() {
        return name().toLowerCase();
    }
}
