package cn.zenbedex.android.sdk.config;

/**
 * Settings of the fingerprint SDK, filled from TDOption by OptionInitializer and read by the
 * collector. The flags are the bits of TDOption.getMask().
 */
public class Config {

    public static String partnerCode;
    public static String appName;
    public static String environment;
    public static int waitTime;
    public static int blackBoxMaxSize;
    public static String domain;
    public static String customProcessName;
    public static String enterpriseUrl;
    public static String customFilePath;
    public static String apkSignedSha256;
    public static String applicationIdSha256;
    /** 0 = "L", 1 = "M", 2 = "H" */
    public static int collectLevelCode;
    public static int httpTimeout;

    public static boolean flag1;
    public static boolean flag2;
    public static boolean flag8;
    public static boolean flag10;
    public static boolean flag20;
    public static boolean flag40;
    public static boolean flag100;
    public static boolean flag200;
    public static boolean flag800;
    public static boolean flag2000;

    public static boolean uploadFlag;
    public static boolean cacheDisabled;
    /** Sensor sampling during a collection run; on unless turned off. */
    public static boolean sensorEnabled = true;
    public static boolean uploadDisabled;
}
