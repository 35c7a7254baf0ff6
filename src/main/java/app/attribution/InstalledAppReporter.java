package app.attribution;

/**
 * Installed-app reporting helpers. Here: the hex digest padding that the account requests' sign header uses.
 */
public class InstalledAppReporter {
    // the one reporter that the split-install service connection hands its binder to
    public static final InstalledAppReporter sharedReporter = new InstalledAppReporter();

    /** Left-pads a hex digest with zeros to 32 characters (an MD5 printed by BigInteger loses its leading zeros). */
    public static String padToLength32(String hex) {
        StringBuilder sb = new StringBuilder(hex);
        while (sb.length() < 32) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
