// Stand-in for the IronSource SDK's auction-data key list com.ironsource.environment.a.a_2 (obfuscated name).
package com.ironsource.environment.a;

import java.util.Arrays;
import java.util.List;

/** The device values that an auction request carries. */
public class a_2 {
    public final List<String> a = Arrays.asList("deviceOS", "osVersion", "deviceModel", "deviceMake", "appPackage");
}
