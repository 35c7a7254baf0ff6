/*
 * Resolves host names for OkHttp from a host-to-IP list taken from configuration, and falls back
 * to the system resolver when the list is off, empty, has no usable entry for the host, or fails.
 * lookup calls loadDnsConfigs on each resolution unless the host was recorded in
 * HttpDnsState.hostDisableTimes within the last 30 seconds, and it reports every outcome through
 * reportLookup. When configured addresses are returned, it records in
 * DnsFallbackManager.hostSources which configuration source supplied them.
 */
package app.ads.net;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import text.StringAppender;

import ad.stats.MadsStats;

import logging.Logger;


import org.json.JSONArray;
import org.json.JSONObject;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import okhttp3.Dns;

/**
 * 按服务端下发（或本地缓存）的Dns配置解析域名，取不到配置时回退到系统解析。
 */
public final class HttpDnsResolver implements Dns {

    // 加载dns配置：优先使用云端的 mads_config，其次使用本地配置
    public static List<DnsInfo> loadDnsConfigs() {
        // The list is rebuilt on every call; only the enabled flag and the local configuration
        // text are kept, in HttpDnsState.
        List<DnsInfo> arrayList = new ArrayList<>();

        String myKeyZg;
        synchronized (HttpDnsState.class) {
            // compareAndSet makes the enabled flag come from the provider only on the first call;
            // later calls use the value already held in HttpDnsState.
            if (HttpDnsState.initialized.compareAndSet(false, true)) {
                HttpDnsState.enabled = AdRequestHelper.getProvider().getBoolean(AppContext.context, HttpDnsState.enabledKey, HttpDnsState.enabled);
            }
            if (!HttpDnsState.enabled) {
                myKeyZg = "";
            } else {
                // The local text is fetched only while the cached value is empty; once it is
                // non-empty, it is not read again here.
                if (TextUtils.isEmpty(HttpDnsState.localConfig)) {
                    String defaultConfig = new String(Base64.decode("", 0));
                    HttpDnsState.localConfig = AdRequestHelper.getProvider().getString(AppContext.context, "", defaultConfig);
                }
                myKeyZg = HttpDnsState.localConfig;
            }
        }

        // mads_config from the provider takes priority. The local text is used only when
        // mads_config is empty, and when both are empty the result is an empty list.
        String g = AdRequestHelper.getProvider().getString(AppContext.context, "mads_config", "");
        String source = "cloud";
        Exception e;
        if (TextUtils.isEmpty(g)) {
            if (TextUtils.isEmpty(myKeyZg)) {
                return arrayList;
            }
            source = "";
            g = myKeyZg;
        }
        try {
            JSONObject jSONObject = new JSONObject(g);
            // An explicit ad_dns_switch of false turns the list off; when the switch is absent,
            // the list counts as on.
            if (jSONObject.has("ad_dns_switch") && !jSONObject.optBoolean("ad_dns_switch")) {
                return arrayList;
            } else {
                if (!jSONObject.has("ad_dns_list")) {
                    // When mads_config lacks ad_dns_list, the list is read from the local text,
                    // but the entries still carry the source "cloud". Local text that cannot be
                    // parsed, or that lacks the key, throws into the catch.
                    jSONObject = new JSONObject(myKeyZg);
                }

                JSONArray jSONArray = jSONObject.getJSONArray("ad_dns_list");
                for (int i = 0; i < jSONArray.length(); i++) {
                    DnsInfo k = new DnsInfo();
                    // optString turns a missing host or ips into an empty string, so later
                    // contains and isEmpty checks do not meet null from absent keys.
                    k.host = jSONArray.getJSONObject(i).optString("host");
                    k.ips = jSONArray.getJSONObject(i).optString("ips");
                    k.source = source;
                    arrayList.add(k);
                }

                return arrayList;
            }
        } catch (Exception e2) {
            e = e2;
        }
        // On any parse failure the exception is logged, and entries added before the failure are
        // still returned.
        Logger.logException("HttpDns", e);
        return arrayList;
    }

    public static void reportLookup(String str, boolean z, String str2) {
        // Events are sent only when HttpDns_stats_switch is set; it defaults to false.
        if (AdRequestHelper.getProvider().getBoolean(AppContext.context, "HttpDns_stats_switch", false)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("host", str);
            hashMap.put("is_success", String.valueOf(z));
            hashMap.put("err_msg", str2);
            MadsStats.onEvent(AppContext.context, "Ad_HttpDnsResult", hashMap);
        }
    }

    public static final class DnsInfo {
        public String host;
        public String ips;
        public String source;

        @Override
        @NonNull
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DnsInfo{host='");
            StringAppender.append(sb, this.host, '\'', "");
            sb.append(this.ips);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Every failure path ends in InetAddress.getAllByName on the host. Any exception raised inside
     * the configured path, including one from a listed IP, is caught by the outer handler, which
     * logs it, reports it and tries the system lookup again.
     */
    @Override
    @NonNull
    public final List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        InetAddress[] allByName;
        String str = "";
        // 批量封装InetAddress
        List<InetAddress> addresses = new ArrayList<>();
        List<DnsInfo> dnsInfoList;
        try {
            ConcurrentHashMap<String, Long> concurrentHashMap = (ConcurrentHashMap<String, Long>) HttpDnsState.hostDisableTimes;
            boolean z = false;
            // 30秒内记录过的host不使用下发配置
            if (concurrentHashMap.containsKey(hostname)) {
                Long w = concurrentHashMap.get(hostname);
                if (w != null) {
                    // If a host was recorded at 1000 ms, a lookup at 25000 ms falls within 30000
                    // ms and skips the configuration. A lookup at 32000 ms removes the record and
                    // uses the configuration again.
                    z = System.currentTimeMillis() - w.longValue() <= 30000;
                    if (!z) {
                        concurrentHashMap.remove(hostname);
                    }
                }
            }
            if (z) {
                dnsInfoList = new ArrayList<>();
            } else {
                dnsInfoList = loadDnsConfigs();
            }
            if (dnsInfoList.size() <= 0) {
                // 没有获取到配置的dns的情况
                reportLookup(hostname, false, "no dns config");

                // An NPE from the system lookup is rewrapped as UnknownHostException, the checked
                // exception that Dns.lookup declares. Because this runs inside the outer try, that
                // exception, like any UnknownHostException from the system lookup, goes to the
                // outer catch, which tries the system lookup once more.
                try {
                    allByName = InetAddress.getAllByName(hostname);
                    return Arrays.asList(allByName);
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            }
            Iterator<DnsInfo> it = dnsInfoList.iterator();
            String str2 = str;
            while (true) {
                str = str2;
                if (!it.hasNext()) {
                    str2 = str;
                    break;
                }
                DnsInfo k = it.next();
                // The first entry whose host text contains the requested name wins: an entry host
                // "a.b.c" matches a lookup of "b.c". Its ips and source are taken, and later
                // entries are ignored.
                if (k.host.contains(hostname)) {
                    String str3 = k.ips;
                    str = k.source;
                    str2 = str3;
                    break;
                }
            }
            // str2 is also empty when no entry matched, because it keeps its initial empty value.
            if (TextUtils.isEmpty(str2)) {
                // 没有匹配到host的情况
                reportLookup(hostname, false, "no ips for this host");

                try {
                    allByName = InetAddress.getAllByName(hostname);
                    return Arrays.asList(allByName);
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            }
            // split drops trailing empty strings, so ips made only of commas, such as ",,", gives
            // zero parts and falls back, while "x," gives one part.
            String[] split = str2.split(",");
            if (split.length == 0) {
                // dns对应的ips解析异常
                reportLookup(hostname, false, "illegal ips");

                try {
                    allByName = InetAddress.getAllByName(hostname);
                    return Arrays.asList(allByName);
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            }
            for (String str3 : split) {
                // Each part goes through InetAddress.getAllByName. A part that fails throws and
                // sends the whole lookup to the outer fallback; the part is not skipped.
                addresses.addAll(Arrays.asList(InetAddress.getAllByName(str3)));
            }
            // Shuffling returns the configured addresses in a random order on each lookup, so
            // connections spread across them.
            Collections.shuffle(addresses);
            reportLookup(hostname, true, "");
            // Only successful configured lookups record a source; the fallbacks leave hostSources
            // unchanged.
            DnsFallbackManager.hostSources.put(hostname, str);
            return addresses;
        } catch (Exception e3) {
            Logger.logException("HttpDns", e3);
            reportLookup(hostname, false, e3.getMessage());

            List<InetAddress> y02;
            try {
                allByName = InetAddress.getAllByName(hostname);
                y02 = Arrays.asList(allByName);
            } catch (NullPointerException e4) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e4);
                throw unknownHostException;
            }
            // The system results are appended to addresses, which may already hold addresses
            // resolved from earlier parts before the failure, so the returned list can mix both.
            addresses.addAll(y02);
            return addresses;
        }
    }
}
