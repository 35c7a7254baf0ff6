// Stand-in for the IronSource SDK's device-data collector com.ironsource.environment.c.b_2 (obfuscated name).
package com.ironsource.environment.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Device values gathered for the ad request; {@link #b} is set while a collection runs. */
public class b_2 {
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    public final AtomicBoolean b = new AtomicBoolean();

    public void b(String key, Object value) {
        values.put(key, value);
    }
}
