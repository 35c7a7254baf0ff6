package parsing;

/** Reads the major number of a ROM version name such as MIUI's "V12". */
public class VersionParser {

    /** Throws NumberFormatException when the name holds no number after its letter prefix. */
    public static int parseVersion(String versionName) {
        int start = 0;
        while (start < versionName.length() && !Character.isDigit(versionName.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < versionName.length() && Character.isDigit(versionName.charAt(end))) {
            end++;
        }
        return Integer.parseInt(versionName.substring(start, end));
    }
}
