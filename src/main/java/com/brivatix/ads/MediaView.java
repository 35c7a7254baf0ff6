package com.brivatix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adapter.NativeAdHolder;
import com.brivatix.mads.base.BaseMadsAd;
import common.AdManager;
import model.AdItem;
import ui.media.NativeAdView;

/**
 * 原生广告的主素材视图：显示广告大图；视频广告由 NativeAdView 播放。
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
        AdItem ad = adapter instanceof BaseMadsAd ? ((BaseMadsAd) adapter).getAdData() : null;
        if (ad != null && ad.getVideoData() != null && ad.getVideoData().getUrl().length() > 0) {
            NativeAdView videoView = new NativeAdView(getContext());
            videoView.imageView = videoView.coverView;
            videoView.setAdData(ad);
            removeAllViews();
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            videoView.startPlay(ad.getVideoData().getUrl());
            return;
        }
        AdManager.getInstance().loadImage(getContext(), adapter.getPosterUrl(), imageView);
    }

    public void loadImage(String url) {
        AdManager.getInstance().loadImage(getContext(), url, imageView);
    }
}
