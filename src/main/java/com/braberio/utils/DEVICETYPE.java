/*
 * Two device kinds, each with a lowercase label that toString returns; a static map built once
 * from values() turns a label back into its constant.
 */
package com.braberio.utils;

import java.util.HashMap;
import java.util.Map;

public enum DEVICETYPE {
    DEVICE_PHONE("phone"),
    DEVICE_PAD("pad");
    private static final Map<String, DEVICETYPE> VALUES = new HashMap<>();
    private String mValue;

    static {
        for (DEVICETYPE deviceType : DEVICETYPE.values()) {
            VALUES.put(deviceType.mValue, deviceType);
        }
    }

    DEVICETYPE(String value) {
        this.mValue = value;
    }

    /**
     * Input is lowercased first, so "PAD" gives DEVICE_PAD; an unknown label gives null, and null
     * input throws.
     */
    public static DEVICETYPE fromString(String value) {
        return VALUES.get(value.toLowerCase());
    }

    @Override
    public String toString() {
        return mValue;
    }
}
