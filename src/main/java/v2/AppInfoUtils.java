package v2;

/** Checks of the 6-bit text packer (StatsTracker.decode). */
public class AppInfoUtils {
    public static void reportInvalid(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }

    // The mode to go on with from position: mode while the next characters can all be packed (32..94), else 0.
    public static int availableBytes(CharSequence message, int position, int mode) {
        for (int i = position; i < message.length() && i < position + 4; i++) {
            char c = message.charAt(i);
            if (c < 32 || c > 94) {
                return 0;
            }
        }
        return mode;
    }

    /** Whether two game items of a list are the same game (the lists' diff callbacks). */
    public static boolean isSameItem(com.st.entertainment.core.net.EItem first, com.st.entertainment.core.net.EItem second) {
        return java.util.Objects.equals(first.id, second.id);
    }
}
