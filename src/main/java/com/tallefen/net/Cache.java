/*
 * Names two cache subdirectories, temp_image and okhttp, and creates them on demand under the
 * app's cache storage. createDirectory resolves the parent through getCacheDirectory, makes the
 * folder if it is absent, and returns null when no cache root is available.
 */
package com.tallefen.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import ad.sdk.support.AppContext;
import logging.Logger;

public enum  Cache {

    TempImage("temp_image", true),
    OkHttp("okhttp", false);

    Cache(String dirName, boolean preferExternal) {
        this.dirName = dirName;
        this.preferExternal = preferExternal;
    }

    private File getDirectory() throws IOException {
        return new File(getCacheDirectory(preferExternal), dirName);
    }

    /**
     * With preferExternal set, tries the external cache dir first and falls back to the internal
     * one when it is null; OkHttp goes straight to the internal dir. Throws IOException if both
     * are null.
     */
    private File getCacheDirectory(boolean preferExternal) throws IOException {
        Context context = AppContext.context;
        File appCacheDir = preferExternal ? context.getExternalCacheDir() : null;
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            throw new IOException("Unable get cache directory");
        }
        return appCacheDir;
    }

    public File createDirectory(){
        try {
            File directory = getDirectory();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return directory;
        } catch (IOException e) {
            Logger.error("create directory fail", e);
            return null;
        }
    }
    private final String dirName;
    private final boolean preferExternal;
}
