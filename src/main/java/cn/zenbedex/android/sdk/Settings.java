package cn.zenbedex.android.sdk;

/**
 * Where the fingerprint SDK uploads to, and under which partner and channel.
 */
public class Settings {

    public static String partnerCode;
    public static String serverUrl;
    public static String tdChannel;
}
