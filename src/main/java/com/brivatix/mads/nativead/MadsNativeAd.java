/*
 * Loads a single native ad and serves its text, images and view binding to the host app. innerLoad
 * starts a NativeLoader. On success its listener stores the AdItem in mAdData, binds it through an
 * AdHolder into mBaseNativeImpl and reports onAdLoaded; on failure it reports onAdLoadError. The
 * getters read mAdData for size and video checks and mBaseNativeImpl for text and URLs. They
 * return null or 0 until a load has succeeded, and the prepare overloads hand view registration to
 * the same bound mBaseNativeImpl.
 */
package com.brivatix.mads.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.MediaView;
import com.brivatix.mads.base.BaseMadsAd;

import adapter.AdObject;
import adapter.AdHolder;
import adapter.NativeAdHolder;

import model.AdInfo;
import model.AdItem;

import java.util.List;

import logging.Logger;

import nativead.NativeImpl;
import nativead.NativeLoadListener;
import nativead.NativeLoader;

import ad.sdk.support.AppContext;

import ads.worker.AdUtils;

public class MadsNativeAd extends BaseMadsAd implements NativeAdHolder {
    private static final String TAG = "Mads.NativeAd";
    private NativeLoader mNativeLoader;
    /**
     * Null until onDataLoaded runs; getAdData and the creative size getters read it directly.
     */
    public AdItem mAdData = null;
    /**
     * One NativeImpl serves every load; each successful load binds the new item into it again.
     */
    public final NativeImpl mBaseNativeImpl = new NativeImpl();

    @Nullable
    public View getAdMediaView(Object... args) {
        try {
            // Built on the app-wide context rather than mContext; any exception while building is
            // logged and null is returned.
            MediaView mediaView = new MediaView(AppContext.context);
            // Makes this ad the view's adapter, so the media view reads its content from this
            // object.
            mediaView.setNativeAdapter(this);
            return mediaView;
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        return null;
    }

    @Override
    public void innerLoad() {
        Logger.debug(TAG, "#innerLoad()" + getPlacementId());
        // Each innerLoad replaces the loader and installs a new listener on it.
        this.mNativeLoader = new NativeLoader(mContext, getAdInfo());
        NativeLoader nativeLoader = mNativeLoader;
        NativeLoadListener loadListener = new NativeLoadListener() {
            public final void onDataError(AdError adError) {
                Logger.debug(MadsNativeAd.TAG, "onDataError error:" + adError.getErrorMessage());
                MadsNativeAd.this.onAdLoadError(adError);
            }

            // the loaded ad: its data, the holder that the native views bind, and the load listener told
            public final void onDataLoaded(AdItem adItem) {
                mAdData = adItem;
                AdHolder holder = new AdHolder(getAdInfo(), MadsNativeAd.this);
                holder.item = adItem;
                // Binding comes before onAdLoaded, so mBaseNativeImpl already holds the item when
                // listeners are told of the load.
                mBaseNativeImpl.bind(holder);
                onAdLoaded(holder);
            }
        };
        nativeLoader.listener = loadListener;
        nativeLoader.load();
    }

    public MadsNativeAd(Context context, String spotId) {
        super(context, spotId, null);
    }

    public AdObject getNativeAd() {
        return this;
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.NATIVE;
    }

    @Override
    public AdItem getAdData() {
        return this.mAdData;
    }


    public float getCreativeHeight() {
        // hasCreativeData guards getCreativeData, which would fail on a null mAdData or info;
        // without data the size is 0.0f.
        return hasCreativeData() ? getCreativeData().height : 0.0f;
    }

    public float getCreativeWidth() {
        return hasCreativeData() ? getCreativeData().width : 0.0f;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isAdReady() {
        // The short-circuit means getAdData is only read once mBaseNativeImpl reports it is
        // available.
        return this.mBaseNativeImpl.isAvailable() && getAdData().isValid();
    }


    @Nullable
    @Override
    public String getTitle() {
        // Reads from the item bound into mBaseNativeImpl, not from mAdData, and gives null until
        // that impl is available.
        return mBaseNativeImpl.isAvailable() ? mBaseNativeImpl.adItem.getInfo().title : null;
    }

    @Nullable
    @Override
    public String getContent() {
        return mBaseNativeImpl.isAvailable() ? mBaseNativeImpl.adItem.getInfo().content : null;
    }

    @Nullable
    @Override
    public String getCallToAction() {
        return mBaseNativeImpl.isAvailable() ? mBaseNativeImpl.adItem.getInfo().callToAction : null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        return mBaseNativeImpl.isAvailable() ? mBaseNativeImpl.adItem.getInfo().iconUrl : null;
    }

    @Nullable
    @Override
    public String getPosterUrl() {
        // Delegates entirely to mBaseNativeImpl, without the availability check the other text
        // getters make here.
        return mBaseNativeImpl.getPosterUrl();
    }

    private AdInfo getCreativeData() {
        return getAdData().getInfo();
    }

    public boolean isVideoAd() {
        return AdUtils.isVideo(getAdData());
    }

    public boolean hasCreativeData() {
        return mAdData != null && mAdData.getInfo() != null;
    }

    @Nullable
    public ViewGroup getCustomAdContainer() {
        return null;
    }

    /**
     * Passes null as the choice view.
     */
    public void prepare(@NonNull View rootView, List<View> clickableViews, FrameLayout.LayoutParams iconLayoutParams) {
        mBaseNativeImpl.prepare(rootView, clickableViews, null, iconLayoutParams);
    }

    @Override
    public void prepare(@NonNull View rootView, FrameLayout.LayoutParams iconLayoutParams) {
        // Forwards to the four-argument form with no clickable views and no choice view.
        prepare(rootView, null, null, iconLayoutParams);
    }

    @Override
    public void prepare(@NonNull View rootView, List<View> clickableViews, View choiceView, FrameLayout.LayoutParams iconLayoutParams) {
        mBaseNativeImpl.prepare(rootView, clickableViews, choiceView, iconLayoutParams);
    }

    @Nullable
    public View getAdIconView() {
        return null;
    }
}
