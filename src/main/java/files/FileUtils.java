package files;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.melrora.base.core.utils.io.sfile.SFile;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** File name helpers: extension, mime type, and the app's directory on a storage volume. */
public class FileUtils {

    /** The text after the last dot of the name, or "" when it has none. */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }

    public static String getMimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(fileName).toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    /** The app's private directory on the volume at rootPath: rootPath/Android/data/package. */
    public static File getExternalAppDir(Context context, String rootPath) {
        return new File(rootPath, "Android/data/" + context.getPackageName());
    }

    /** Copies the content of one file into another (created or overwritten). */
    public static void copy(SFile from, SFile to) throws IOException {
        byte[] buffer = new byte[8192];
        try {
            from.open(SFile.OpenMode.Read);
            to.open(SFile.OpenMode.Write);
            int count;
            while ((count = from.read(buffer)) > 0) {
                to.write(buffer, 0, count);
            }
        } finally {
            from.close();
            to.close();
        }
    }
}
