package app.ads.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Shared state of the ad HTTP DNS: the on/off switch read once from config, the local IP list, and hosts taken off it. */
public final class HttpDnsState {
    public static final String enabledKey = "ad_http_dns_enable";
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile boolean enabled = true;
    public static volatile String localConfig;
    /** host -> time it last failed; such hosts use the system DNS for 30 s. */
    public static final Map<String, Long> hostDisableTimes = new ConcurrentHashMap<>();
}
