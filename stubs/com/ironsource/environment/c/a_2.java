// Stand-in for the IronSource SDK's collector options com.ironsource.environment.c.a_2 (obfuscated name).
package com.ironsource.environment.c;

/** Options of a device-data collection. */
public class a_2 {
    /** A collection that also carries the app's own values. */
    public static class a_3 {
        public final java.util.Map<String, Object> extra = new java.util.HashMap<>();
    }
}
