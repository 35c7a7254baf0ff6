package report;

import android.os.Build;

import org.json.JSONObject;

/**
 * The content of the one-shot report: the device's model, brand and Android version, and when it was made.
 */
public class ReportPayload {
    public final long time = System.currentTimeMillis();

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL);
            json.put("brand", Build.BRAND);
            json.put("os_ver", Build.VERSION.SDK_INT);
            json.put("time", time);
        } catch (Exception e) {
        }
        return json.toString();
    }
}
