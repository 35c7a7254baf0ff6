// Stand-in for the IronSource SDK's OMID holder com.ironsource.sdk.e.a.a_2 (obfuscated name).
package com.ironsource.sdk.e.a;

/** The Open Measurement (OMID) library version that the SDK reports; none is bundled with this stand-in. */
public class a_2 {
    public static final String a = "";
}
