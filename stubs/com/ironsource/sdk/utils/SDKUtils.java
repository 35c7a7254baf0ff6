// Stand-in for the IronSource SDK's com.ironsource.sdk.utils.SDKUtils (no registry serves the SDK).
package com.ironsource.sdk.utils;

/** The SDK's own facts. */
public class SDKUtils {
    public static final String SDK_VERSION = "5.0";

    /** The version of this SDK stand-in. */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
