// Stand-in for the fingerprint SDK's native token read (in libtongdun.so, absent here).
package cn.zenbedex.android.shell.common;

import android.content.Context;

/** Without the native library there is no native token: null, as HelperJNI answers. */
public class TokenReader {

    public static String readToken(Context context, long timestamp) {
        return null;
    }
}
