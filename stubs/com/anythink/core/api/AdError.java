// Stand-in for the TopOn/AnyThink SDK class com.anythink.core.api.AdError.
package com.anythink.core.api;

/** Why an ad did not load or show. */
public class AdError {
    /** The stand-in's one answer: no ad to fill the slot. */
    public static final String NO_FILL = "4001";

    public final String code;
    public final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
