package app.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.util.Preconditions;

import cache.DiskCachePolicy;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;
import com.melrora.imageloader.ImageOptions;
import com.melrora.imageloader.glide.stats.LoadStatsTarget;

import config.ConfigHolder;

import decode.FormatOptions;

import engine.ImageEngine;

import executor.CallbackExecutors;

import fade.FadeFactory;

import files.FileUtils;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.util.Objects;
import java.util.UUID;

import model.SimpleHeaders;

import request.BaseRequestConfig;
import request.RequestConfig;

import ad.sdk.support.AppContext;

import target.FixedSizeTarget;

import transition.DrawableTransition;

public class ImageLoader implements ImageEngine {

    public int thumbTimeoutMs = 0;
    public int largeTimeoutMs = 0;

    static {
        DrawableTransition defaultRequestOptions = new DrawableTransition();
        defaultRequestOptions.transitionFactory = new FadeFactory(300, true);
    }
    public void load(ImageOptions opts) {
        Preconditions.checkNotNull(opts, "ImageOptions is required");
        Preconditions.checkNotNull(opts.getContext(), "Context is required");
        if (TextUtils.isEmpty(opts.url)) {
            return;
        }
        BaseRequestConfig options = new RequestConfig();
        options.setSkipMemoryCache(false);
        ImageOptions.DiskCache diskCache = opts.diskCache;
        options.setDiskCachePolicy(diskCache == null ? DiskCachePolicy.AUTOMATIC : diskCache == ImageOptions.DiskCache.NONE ? DiskCachePolicy.NONE : diskCache == ImageOptions.DiskCache.AUTOMATIC ? DiskCachePolicy.AUTOMATIC : diskCache == ImageOptions.DiskCache.RESOURCE ? DiskCachePolicy.RESOURCE : diskCache == ImageOptions.DiskCache.DATA ? DiskCachePolicy.DATA : diskCache == ImageOptions.DiskCache.ALL ? DiskCachePolicy.ALL : DiskCachePolicy.AUTOMATIC);
        ImageOptions.LoadPriority priority = opts.loadPriority;
        options.setPriority(priority == null ?Priority.NORMAL : priority == ImageOptions.LoadPriority.LOW ? Priority.LOW : priority == ImageOptions.LoadPriority.NORMAL ? Priority.NORMAL : priority == ImageOptions.LoadPriority.HIGH ? Priority.HIGH : priority == ImageOptions.LoadPriority.IMMEDIATE ?Priority.IMMEDIATE : Priority.NORMAL);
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
        options.setOption(com.bumptech.glide.load.resource.bitmap.a_2.f, decodeFormat).setOption(FormatOptions.DECODE_FORMAT, decodeFormat);
        options.setOption(HttpGlideUrlLoader.TIMEOUT, opts.httpTimeout);
        boolean isGif = false;
        if (!TextUtils.isEmpty(opts.url)) {
            String fileName = opts.url;
            if (URLUtil.isNetworkUrl(fileName)) {
                String no = URLUtil.guessFileName(fileName, null, null);
                if (!TextUtils.isEmpty(no)) {
                    fileName = no;
                }
            }
            if (!TextUtils.isEmpty(fileName)) {
                isGif = "gif".equalsIgnoreCase(FileUtils.getExtension(fileName));
            }
        }
        int defaultTimeout = 0;
        if (isGif) {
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
        options.setTimeout(opts.timeout > defaultTimeout ? opts.timeout : defaultTimeout);
        f_2 request = isGif ? com.bumptech.glide.b_2.f(opts.getContext()).l() : com.bumptech.glide.b_2.f(opts.getContext()).k();
        request.a(options);

        if (!TextUtils.isEmpty(null)) {
            request.L(com.bumptech.glide.b_2.f(opts.getContext()).p(null).a(options));
        }

        if (!TextUtils.isEmpty(opts.url) && URLUtil.isNetworkUrl(opts.url) && !TextUtils.isEmpty(null)) {
            LoadStatsTarget statsTarget = new LoadStatsTarget<>(opts.imageView, opts.url, null, null);
            getUrl(statsTarget, request, opts.url);
        } else {
            request.H(null);
            if (!TextUtils.isEmpty(opts.url)) {
                request.I(opts.url);
            }
            ImageView view = opts.imageView;
            if (null != view) {
                request.G(view);
            } else {
                request.F(new FixedSizeTarget<>(request.T, Integer.MIN_VALUE, Integer.MIN_VALUE), null, request, CallbackExecutors.DEFAULT);
            }
        }
    }

    private void getUrl(LoadStatsTarget statsTarget, f_2 request, String url) {
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        SimpleHeaders.Builder builder = new SimpleHeaders.Builder();
        builder.addHeader("portal", null);
        builder.addHeader("trace_id", requestId);
        SimpleHeaders extras = builder.build();
        startStatsLoad(statsTarget, request, new ImageCacheKey(this, url, extras));
    }

    private void startStatsLoad(LoadStatsTarget statsTarget, f_2 request, ImageCacheKey cahceKey) {
        f_2 statsRequest = request.I(cahceKey).H(statsTarget);
        statsRequest.F(statsTarget, null, statsRequest, CallbackExecutors.DEFAULT);
    }
}
