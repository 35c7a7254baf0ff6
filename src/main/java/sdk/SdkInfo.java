package sdk;

/** The Mads SDK's own version, sent as "sdk_ver" in the stats header. */
public class SdkInfo {
    public static final int VERSION_CODE = 1;
}
