package env;

import com.braberio.config.HttpUrlConfiguration;

import app.mads.banner.DeviceInfo;

/**
 * The server environment of this install, as the back door saved it (setting_build_type: debug, pre or
 * release; release when unset), read once at start, and the Rewards wall's page on the debug server.
 */
public class EnvConfig {
    public static final String debugScoreUrl = "http://test-rewards.app.example/";

    public static HttpUrlConfiguration current = HttpUrlConfiguration.RELEASE;

    static {
        String buildType = DeviceInfo.getString("setting_build_type", "");
        if ("debug".equals(buildType)) {
            current = HttpUrlConfiguration.DEBUG;
        } else if ("pre".equals(buildType)) {
            current = HttpUrlConfiguration.PRE;
        }
    }
}
