package ad.sdk.support;

import org.json.JSONException;
import org.json.JSONObject;

/** Battery level and charging state sent with the ad request. */
public class BatteryInfo {
    public int level;
    public boolean acCharging;
    public boolean usbCharging;

    @Override
    public String toString() {
        try {
            return new JSONObject().put("level", level).put("ac", acCharging).put("usb", usbCharging).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
