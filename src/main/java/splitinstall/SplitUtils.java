package splitinstall;

import app.mads.banner.DeviceInfo;

/** The third-party (Facebook) id of an older install, for UserHelper's upgrade of the saved user. */
public class SplitUtils {

    public static String getThirdPartyId() {
        return DeviceInfo.getString("thirdparty_id", "");
    }
}
