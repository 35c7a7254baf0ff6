/*
 * Enum of named cache subdirectories, each resolved under an app cache directory of the context
 * held by MakeMoneyMgr. TempImage prefers external storage and OkHttp uses internal storage;
 * createDirectory resolves the path and creates it when missing.
 */
package com.smart.makemoney.net;

import android.content.Context;
import android.util.Log;

import logging.Logger;

import java.io.File;
import java.io.IOException;

import app.makemoney.MakeMoneyMgr;

/**
 * 数据缓存
 */
public enum Cache {

    TempImage("temp_image", true),

    OkHttp("okhttp", false);
    private final String dirName;
    private final boolean preferExternal;

    Cache(String dirName, boolean preferExternal) {
        this.dirName = dirName;
        this.preferExternal = preferExternal;
    }

    /**
     * Tries the external cache directory only when asked, falls back to the internal one if that
     * is null, and throws IOException only if both are null.
     */
    private File getCacheDirectory(boolean preferExternal) throws IOException {
        Context context = MakeMoneyMgr.instance.getContext();
        File appCacheDir = null;
        if (preferExternal) {
            appCacheDir = context.getExternalCacheDir();
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            throw new IOException("Unable get cache directory");
        }
        return appCacheDir;
    }

    private File getDirectory() throws IOException {
        return new File(getCacheDirectory(preferExternal), dirName);
    }

    /**
     * Returns null when no cache directory is available; the IOException is logged only when
     * Logger.isDebug() is true, so callers must handle null.
     */
    public File createDirectory() {
        File cacheDir = null;
        try {
            cacheDir = getDirectory();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        } catch (IOException e) {
            String exceptionMessage = e.toString();
            if (Logger.isDebug()) {
                Log.e("create directory fail", exceptionMessage);
            }
        }
        return cacheDir;
    }

}
