package com.brivatix.ads.core;

public enum AdLoadStrategy$AdLoadMode {
    SERIAL_STRICT(10),
    SERIAL_SOFT(20);
    public int mAdLoadMode;

    private AdLoadStrategy$AdLoadMode(int loadMode) {
        this.mAdLoadMode = loadMode;
    }

    public final String getName() {
        return name().toLowerCase();
    }
}
