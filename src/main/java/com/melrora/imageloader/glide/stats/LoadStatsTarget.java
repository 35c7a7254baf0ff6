package com.melrora.imageloader.glide.stats;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.sdk.support.AppContext;
import com.melrora.base.core.stats.StatsManager;

/**
 * Shows a loaded image in its view and reports how the load of its url went ("image_load": result, source, duration).
 */
public class LoadStatsTarget<T> extends CustomViewTarget<ImageView, T> implements RequestListener<T> {
    public final String url;
    public final String portal;
    public final String traceId;
    private final long startTime = SystemClock.elapsedRealtime();

    public LoadStatsTarget(ImageView view, String url, String portal, String traceId) {
        super(view);
        this.url = url;
        this.portal = portal;
        this.traceId = traceId;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        report("failed", e == null ? "" : e.getMessage());
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        report("success", String.valueOf(dataSource));
        return false;
    }

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        if (resource instanceof Drawable) {
            view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    private void report(String result, String detail) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("url", url);
        params.put("portal", portal);
        params.put("result", result);
        params.put("detail", detail);
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        StatsManager.recordEvent(AppContext.context, "image_load", params);
    }
}
