/*
 * Tracks request failures for the ad-server hosts registered in hostSources and drops a host from
 * the stored DNS lists once it is judged bad. onRequestResult receives each request outcome for a
 * host: success clears its stored freeze count, repeated connect timeouts grow that count, and SSL
 * peer errors or 4xx codes remove the host at once. removeHost strips the host from the defaultIp
 * JSON (saved as "def_ip") and, for "cloud" hosts, from "mads_config", then appends it to the
 * frozen-host list. removeUrlHost does the same for a host taken from a full URL.
 */
package app.ads.net;

import android.content.Context;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

public final class DnsFallbackManager {

    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static boolean fallbackEnabled = true;
    /**
     * JSON text whose "ad_dns_list" array holds objects with a "host" field; removeHost rewrites
     * it in memory and in storage.
     */
    public static String defaultIp = "";
    public static String frozenHostsKey = "fhdi";
    /**
     * Set to the time of each connect timeout; cleared on other failures but not on success.
     */
    public static final Map<String, Long> freezeStartTimes = new ConcurrentHashMap<>();
    /**
     * Maps host to its source label; a host absent here is ignored by every method below.
     */
    public static final Map<String, String> hostSources = new ConcurrentHashMap<>();

    public static void onRequestResult(final String scheduleIp, HttpEventListener.RequestEvent event, int statusCode, Exception e) {
        if (TextUtils.isEmpty(scheduleIp) || !hostSources.containsKey(scheduleIp)) {
            return;
        }
        if (event == HttpEventListener.RequestEvent.Success) {
            Context ctx = AppContext.context;
            // Emptying the count means the next timeout starts again with zero marks and no wait.
            AdRequestHelper.getProvider().putString(ctx, "freeze_count_" + scheduleIp, "");
        } else {
            boolean addHost = false;
            if (event == HttpEventListener.RequestEvent.ConnectStart && e instanceof SocketTimeoutException) {
                freezeStartTimes.put(scheduleIp, System.currentTimeMillis());
                final String requestFreezeCount = AdRequestHelper.getCommonParam(AppContext.context, "freeze_count_" + scheduleIp);
                Context ctx = AppContext.context;
                // A missing stamp reads as 0, so the first timeout always passes the wait check
                // below.
                long lastFreezeTime = AdRequestHelper.getProvider().getLong(ctx, "freeze_ts_" + scheduleIp, 0L);
                // The freeze count grows by one mark per timeout; each mark adds a minute to the wait
                if (System.currentTimeMillis() - lastFreezeTime >= 60000 * requestFreezeCount.length()) {
                    Context ctx1 = AppContext.context;
                    AdRequestHelper.getProvider().putString(ctx1, "freeze_ts_" + scheduleIp, String.valueOf(System.currentTimeMillis()));
                    Context ctx2 = AppContext.context;
                    AdRequestHelper.getProvider().putString(ctx2, "freeze_count_" + scheduleIp, requestFreezeCount + "A");
                }
                // Tested on the count read before this call's append, so removal comes on the
                // first timeout after five marks are stored, whether or not the wait elapsed.
                if (requestFreezeCount.length() > 4) {
                    addHost = true;
                }
            } else {
                // Any failure other than a connect timeout resets the timeout streak.
                freezeStartTimes.remove(scheduleIp);
                Context ctx2 = AppContext.context;
                AdRequestHelper.getProvider().putString(ctx2, "freeze_count_" + scheduleIp, "");
                boolean erroUrl = event == HttpEventListener.RequestEvent.ConnectSStart && e instanceof SSLPeerUnverifiedException;
                // Example: 404 removes the host, while 500 and 0 do not.
                boolean errCode = statusCode >= 400 && statusCode < 500;
                addHost = erroUrl || errCode;
            }
            if (addHost) {
                removeHost(scheduleIp);
            }
        }
    }

    public static void removeHost(String host) {
        if (!TextUtils.isEmpty(host) && hostSources.containsKey(host)) {
            String source = hostSources.remove(host);
            defaultIp = removeHostEntry(defaultIp, host);
            Context ctx = AppContext.context;
            AdRequestHelper.getProvider().putString(ctx, "def_ip", defaultIp);
            String freezeHosts = AdRequestHelper.getCommonParam(AppContext.context, frozenHostsKey);
            // Each removal adds a comma and then the host, so the stored value is a comma-joined
            // list.
            freezeHosts += "," + host;
            Context ctx2 = AppContext.context;
            AdRequestHelper.getProvider().putString(ctx2, frozenHostsKey, freezeHosts);
            if (TextUtils.equals(source, "cloud")) {
                Context ctx3 = AppContext.context;
                String cloudIp = AdRequestHelper.getProvider().getString(ctx3, "mads_config", "");
                if (!TextUtils.isEmpty(cloudIp)) {
                    Context ctx4 = AppContext.context;
                    AdRequestHelper.getProvider().putString(ctx4, "mads_config", removeHostEntry(cloudIp, host));
                }
            }
        }
    }

    /**
     * Returns the JSON with every "ad_dns_list" entry whose "host" equals host dropped; e.g.
     * entries a, b, a with host a leave only b.
     */
    public static String removeHostEntry(String text, String host) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(host)) {
            return text;
        }
        try {
            JSONObject jo = new JSONObject(text);
            String key = "ad_dns_list";
            if (!jo.has(key)) {
                return text;
            }
            final JSONArray newHostList = new JSONArray();
            JSONArray hosts = jo.getJSONArray(key);
            for (int i = 0; i < hosts.length(); i++) {
                boolean sameHost = TextUtils.equals(hosts.getJSONObject(i).optString("host"), host);
                if (!sameHost) {
                    newHostList.put(hosts.getJSONObject(i));
                }
            }
            jo.put(key, newHostList);
            return jo.toString();
        } catch (Exception e) {
            // Unparsable JSON yields an empty string, which removeHost then stores in place of the
            // old value.
            return "";
        }
    }

    public static void removeUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = "";
        try {
            URL dificultUrl = new URL(url);
            host = dificultUrl.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL leaves host empty, so nothing is removed.
        if (!TextUtils.isEmpty(host) && hostSources.containsKey(host)) {
            removeHost(host);
        }
    }
}
