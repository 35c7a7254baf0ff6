// Stand-in for the IronSource SDK's metadata filter com.ironsource.environment.c.d_2 (obfuscated name).
package com.ironsource.environment.c;

import org.json.JSONObject;

/** The "md" (metadata) part of an auction request: kept when it has values, else dropped. */
public class d_2 {
    public static JSONObject a(JSONObject metadata) {
        return metadata == null || metadata.length() == 0 ? null : metadata;
    }
}
