// Stand-in for the H5 game SDK entry class com.st.entertainment.core.api.EntertainmentSDK.
package com.st.entertainment.core.api;

/** The game SDK's settings, and the host app's ad provider that its game pages ask for ads. */
public class EntertainmentSDK {
    /** Settings of the SDK; isLocal marks a local (development) build. */
    public static class Config {
        public boolean isLocal;
    }

    private static final Config CONFIG = new Config();
    private static IAdAbility adAbility;

    public static Config config() {
        return CONFIG;
    }

    /** The host app hands its ad provider in at start. */
    public static void setAdAbility(IAdAbility ability) {
        adAbility = ability;
    }

    public static IAdAbility adAbility() {
        return adAbility;
    }
}
