package cn.zenbedex.android.core.loader;

import android.content.Context;

/**
 * Loads one of the SDK's native libraries; throws UnsatisfiedLinkError when it is absent.
 */
public class NativeLoader {

    public static void load(Context context, String name, String version) {
        System.loadLibrary(name);
    }
}
