package com.melrora.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * What to load and how, for ImageEngine.load: the url, the target view, cache, priority,
 * bitmap format and timeouts.
 */
public class ImageOptions {

    public enum DiskCache {
        NONE, AUTOMATIC, RESOURCE, DATA, ALL
    }

    public enum LoadPriority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final Context context;
    public String url;
    public ImageView imageView;
    public DiskCache diskCache;
    public LoadPriority loadPriority;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int httpTimeout;
    public int timeout;

    public ImageOptions(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
