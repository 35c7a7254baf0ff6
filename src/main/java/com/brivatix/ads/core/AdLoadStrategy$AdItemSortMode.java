package com.brivatix.ads.core;

public enum AdLoadStrategy$AdItemSortMode {
    ECPM(10),
    LEVEL(20);

    public int mSortMode;

    private AdLoadStrategy$AdItemSortMode(int code) {
        this.mSortMode = code;
    }

    public final String getName() {
        return name().toLowerCase();
    }
}
