/*
 * Sets up font lookup for an animation drawable: two maps that cache typefaces (one keyed by a
 * pair of strings, one by name), a reusable key pair, and an AssetManager taken from the host
 * view's context. When the callback is not a View, only a warning is logged and assets stays null,
 * so any lookup needing assets has none to read from.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import com.airbnb.lottie.model.MutablePair;

public class TypefaceCache {
    public final MutablePair<String> fontFamilyKeys = new MutablePair();
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap();
    public final Map<String, Typeface> typefaceByName = new HashMap();
    public final AssetManager assets;
    public String fontPath = "";

    public TypefaceCache(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        Context context = ((View) callback).getContext();
        assets = context.getAssets();
    }
}
