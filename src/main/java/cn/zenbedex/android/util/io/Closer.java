package cn.zenbedex.android.util.io;

import java.io.Closeable;

/**
 * Closes streams and readers quietly.
 */
public class Closer {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
