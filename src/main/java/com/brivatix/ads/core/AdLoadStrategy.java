package com.brivatix.ads.core;

/** Ad load strategy settings: when to load, serial mode and how items are sorted. */
public class AdLoadStrategy {
    public enum AdLoadTiming {
        DEFAULT(0),
        PRELOAD(10),
        PRELOAD_AFTER_SHOWN(20),
        START_LOAD(30),
        START_LOAD_IN_TIME(40);
        public int mLoadTiming;

        private AdLoadTiming(int code) {
            this.mLoadTiming = code;
        }

        public final int getIntValue() {
            return mLoadTiming;
        }

        public final String getName() {
            return name().toLowerCase();
        }
    }

    public enum AdLoadMode {
        SERIAL_STRICT(10),
        SERIAL_SOFT(20);
        public int mAdLoadMode;

        private AdLoadMode(int loadMode) {
            this.mAdLoadMode = loadMode;
        }

        public final String getName() {
            return name().toLowerCase();
        }
    }

    public enum AdItemSortMode {
        ECPM(10),
        LEVEL(20);

        public int mSortMode;

        private AdItemSortMode(int code) {
            this.mSortMode = code;
        }

        public final String getName() {
            return name().toLowerCase();
        }
    }
}
