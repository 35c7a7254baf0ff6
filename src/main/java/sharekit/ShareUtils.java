package sharekit;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import share.ClipboardHelper;

/**
 * Helpers of the share tabs: copy the share link, copy the APK to a shareable place.
 */
public class ShareUtils {

    public static void copyLink(String link) {
        ClipboardHelper.copy(link);
    }

    public static void copyFile(String fromPath, String toPath) throws IOException {
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
