/*
 * Turns an ImageOptions request into a Glide load. It maps the caller's disk cache, priority and
 * bitmap format choices onto RequestOptions, and detects GIF URLs to pick a GIF or drawable
 * request with a matching default timeout. It then loads into the given ImageView or, when there
 * is none, into a preload target. The two timeout fields are read lazily from ConfigHolder and
 * reused on later loads. getUrl and startStatsLoad form a second path: they wrap the URL in an
 * ImageCacheKey carrying per-request headers and route the result through a LoadStatsTarget.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.util.Preconditions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.melrora.imageloader.ImageOptions;
import com.melrora.imageloader.glide.stats.LoadStatsTarget;

import config.ConfigHolder;

import com.bumptech.glide.load.resource.gif.GifOptions;

import engine.ImageEngine;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import files.FileUtils;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.util.Objects;
import java.util.UUID;

import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.request.RequestOptions;

import ad.sdk.support.AppContext;

import com.bumptech.glide.request.target.PreloadTarget;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageLoader implements ImageEngine {

    /**
     * Zero means this timeout has not yet been read from config; load fills the GIF and non-GIF
     * values on their first use.
     */
    public int thumbTimeoutMs = 0;
    public int largeTimeoutMs = 0;

    static {
        DrawableTransitionOptions defaultRequestOptions = DrawableTransitionOptions.with(
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build());
    }
    public void load(ImageOptions opts) {
        Preconditions.checkNotNull(opts, "ImageOptions is required");
        Preconditions.checkNotNull(opts.getContext(), "Context is required");
        // An empty or null URL returns before any RequestOptions or Glide request is built.
        if (TextUtils.isEmpty(opts.url)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCache(false);
        ImageOptions.DiskCache diskCache = opts.diskCache;
        // A null or unmatched DiskCache value falls back to AUTOMATIC.
        options = options.diskCacheStrategy(diskCache == null ? DiskCacheStrategy.AUTOMATIC : diskCache == ImageOptions.DiskCache.NONE ? DiskCacheStrategy.NONE : diskCache == ImageOptions.DiskCache.AUTOMATIC ? DiskCacheStrategy.AUTOMATIC : diskCache == ImageOptions.DiskCache.RESOURCE ? DiskCacheStrategy.RESOURCE : diskCache == ImageOptions.DiskCache.DATA ? DiskCacheStrategy.DATA : diskCache == ImageOptions.DiskCache.ALL ? DiskCacheStrategy.ALL : DiskCacheStrategy.AUTOMATIC);
        ImageOptions.LoadPriority priority = opts.loadPriority;
        // A null or unmatched priority becomes NORMAL.
        options = options.priority(priority == null ?Priority.NORMAL : priority == ImageOptions.LoadPriority.LOW ? Priority.LOW : priority == ImageOptions.LoadPriority.NORMAL ? Priority.NORMAL : priority == ImageOptions.LoadPriority.HIGH ? Priority.HIGH : priority == ImageOptions.LoadPriority.IMMEDIATE ?Priority.IMMEDIATE : Priority.NORMAL);
        Bitmap.Config config = opts.bitmapConfig;
        DecodeFormat decodeFormat;
        switch (config) {
            case RGB_565:
                decodeFormat = DecodeFormat.PREFER_RGB_565;
                break;
            case ARGB_8888:
                decodeFormat = DecodeFormat.PREFER_ARGB_8888;
                break;
            default:
                decodeFormat = DecodeFormat.DEFAULT;
                break;
        }
        Objects.requireNonNull(decodeFormat, "Argument must not be null");
        // The same format is set for bitmap decoding and GIF frame decoding, so both request kinds
        // use it.
        options = options.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
        options = options.set(HttpGlideUrlLoader.TIMEOUT, opts.httpTimeout);
        boolean isGif = false;
        if (!TextUtils.isEmpty(opts.url)) {
            String fileName = opts.url;
            // For network URLs the extension is taken from the name URLUtil.guessFileName returns;
            // if that is empty the URL itself is checked.
            if (URLUtil.isNetworkUrl(fileName)) {
                String no = URLUtil.guessFileName(fileName, null, null);
                if (!TextUtils.isEmpty(no)) {
                    fileName = no;
                }
            }
            if (!TextUtils.isEmpty(fileName)) {
                // The comparison ignores case, so both "GIF" and "gif" select the GIF request and
                // the large timeout.
                isGif = "gif".equalsIgnoreCase(FileUtils.getExtension(fileName));
            }
        }
        int defaultTimeout = 0;
        if (isGif) {
            // While config keeps returning 0, it is re-read on every GIF load.
            if (largeTimeoutMs == 0) {
                largeTimeoutMs = ConfigHolder.getInt(AppContext.context, "glide_timeout_large", 15000);
            }
            defaultTimeout = largeTimeoutMs;
        } else {
            if (thumbTimeoutMs == 0) {
                thumbTimeoutMs = ConfigHolder.getInt(AppContext.context, "glide_timeout_thumb", 3000);
            }
            defaultTimeout = thumbTimeoutMs;
        }
        // The larger of the caller's timeout and the default wins. With the thumb default of 3000,
        // an opts.timeout of 1000 gives 3000 and 5000 gives 5000. timeout() writes the same
        // HttpGlideUrlLoader.TIMEOUT option that was set from httpTimeout, so this value replaces
        // that one.
        options = options.timeout(opts.timeout > defaultTimeout ? opts.timeout : defaultTimeout);
        RequestBuilder request = isGif ? Glide.with(opts.getContext()).asGif() : Glide.with(opts.getContext()).asDrawable();
        request = request.apply(options);

        if (!TextUtils.isEmpty(null)) {
            request.thumbnail(Glide.with(opts.getContext()).load((String) null).apply(options));
        }

        if (!TextUtils.isEmpty(opts.url) && URLUtil.isNetworkUrl(opts.url) && !TextUtils.isEmpty(null)) {
            LoadStatsTarget statsTarget = new LoadStatsTarget<>(opts.imageView, opts.url, null, null);
            getUrl(statsTarget, request, opts.url);
        } else {
            request.listener(null);
            if (!TextUtils.isEmpty(opts.url)) {
                request = request.load(opts.url);
            }
            ImageView view = opts.imageView;
            if (null != view) {
                request.into(view);
            } else {
                // Integer.MIN_VALUE is Glide's original-size marker, so without a view the image
                // is fetched and cached at full size but not displayed.
                request.into(PreloadTarget.obtain(Glide.with(opts.getContext()), Integer.MIN_VALUE, Integer.MIN_VALUE));
            }
        }
    }

    private void getUrl(LoadStatsTarget statsTarget, RequestBuilder request, String url) {
        // A random UUID with its hyphens removed gives a 32-character hex id that is unique to
        // this request.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("portal", (String) null);
        builder.addHeader("trace_id", requestId);
        LazyHeaders extras = builder.build();
        // ImageCacheKey equality ignores headers, so loads of the same URL still share cache
        // entries even though each one carries a fresh trace_id.
        startStatsLoad(statsTarget, request, new ImageCacheKey(this, url, extras));
    }

    private void startStatsLoad(LoadStatsTarget statsTarget, RequestBuilder request, ImageCacheKey cahceKey) {
        // The LoadStatsTarget is both listener and target, so it sees the load outcome and also
        // receives the resource.
        RequestBuilder statsRequest = request.load(cahceKey).listener(statsTarget);
        statsRequest.into(statsTarget);
    }
}
