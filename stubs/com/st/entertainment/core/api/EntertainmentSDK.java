// Stand-in for the H5 game SDK entry class com.st.entertainment.core.api.EntertainmentSDK.
package com.st.entertainment.core.api;

/** The game SDK's settings. */
public class EntertainmentSDK {
    /** Settings of the SDK; isLocal marks a local (development) build. */
    public static class Config {
        public boolean isLocal;
    }

    private static final Config CONFIG = new Config();

    public static Config config() {
        return CONFIG;
    }
}
