package com.brivatix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adapter.NativeAdHolder;
import common.AdManager;

/**
 * 原生广告的主素材视图：显示广告大图。
 */
public class MediaView extends FrameLayout {
    private final ImageView imageView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNativeAdapter(NativeAdHolder adapter) {
        AdManager.getInstance().loadImage(getContext(), adapter.getPosterUrl(), imageView);
    }

    public void loadImage(String url) {
        AdManager.getInstance().loadImage(getContext(), url, imageView);
    }
}
