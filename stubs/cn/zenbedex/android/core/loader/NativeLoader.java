// Stand-in for loading the fingerprint SDK's native libraries (libtongdun.so, libtdvm.so, absent here).
package cn.zenbedex.android.core.loader;

import android.content.Context;

import cn.zenbedex.android.shell.common.HelperJNI;

/**
 * The native part is the Java stand-in {@link HelperJNI} beside it, so "loading" a library means that
 * the stand-in is there; its calls answer as HelperJNI says (only the system-property read has an answer).
 */
public class NativeLoader {

    public static void load(Context context, String name, String version) {
        HelperJNI.class.getName();
    }
}
