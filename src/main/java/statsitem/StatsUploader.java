package statsitem;

import android.util.Log;

import com.melrora.base.core.stats.StatsManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics.HeaderEntity;
import net.HostProvider;

/**
 * The stats channel that sends what StatsManager recorded to the stats server ("stats/upload"): the device/app
 * header (HeaderEntity) and the events since the last upload, as JSON. Events that fail to go stay for the next flush.
 */
public class StatsUploader extends StatsItem {
    private int sent;

    public StatsUploader() {
        enabled = true;
    }

    @Override
    public synchronized void flush() {
        List<StatsManager.Event> pending;
        synchronized (StatsManager.events) {
            pending = new ArrayList<>(StatsManager.events.subList(sent, StatsManager.events.size()));
        }
        if (pending.isEmpty()) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            JSONArray events = new JSONArray();
            for (StatsManager.Event event : pending) {
                JSONObject params = new JSONObject();
                for (Map.Entry<String, String> entry : event.params.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
                events.put(new JSONObject().put("name", event.name).put("params", params));
            }
            JSONObject body = new JSONObject()
                    .put("header", new HeaderEntity("", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()).toJson())
                    .put("events", events);
            conn = (HttpURLConnection) new URL(HostProvider.getBaseUrl() + "/stats/upload").openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() == 200) {
                sent += pending.size();
            }
        } catch (Exception e) {
            Log.w("Stats", "upload failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
