/*
 * Holds the state used to load images for an animation drawable: the image folder with a trailing
 * slash added when needed, the asset map keyed by id, the host view's context and an optional
 * delegate. The constructor decides whether image loading can work at all, because a callback that
 * is not a View leaves an empty map and no context. putBitmap stores a bitmap into an existing
 * asset under a lock shared by every instance.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public class ImageAssetManager {
    public final static Object lock = new Object();

    @Nullable
    public ImageAssetDelegate delegate;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;
    public final Context context;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
        // The slash is added only when the folder is non-empty and does not already end with '/',
        // so "images" gains one while "" and "images/" are kept unchanged.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = android.support.v4.media.a_2.d(imagesFolder, '/');
        }

        this.imagesFolder = imagesFolder;
        // Without a View there is no Context, so the given map is dropped for an empty one and the
        // delegate stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }

        this.context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }

    /**
     * The key must already be in imageAssets, or get returns null and the call throws
     * NullPointerException; the same bitmap passed in is returned.
     */
    public final Bitmap putBitmap(String key, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            imageAssets.get(key).setBitmap(bitmap);
            return bitmap;
        }
    }
}
