/*
 * Wraps a loader that fetches several native ads in one request and exposes each usable item as
 * its own native ad holder. innerLoad creates a new MultiNativeLoader, keeps it in a field and
 * starts it. getMultiAds later reads that loader's items and binds each one into a fresh
 * NativeImpl. isAdReady goes through getMultiAds, so readiness means at least one holder can be
 * built at that moment. getAdData returns null because no single item stands for the batch.
 */
package com.brivatix.mads.multi;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdFormat;
import com.brivatix.mads.base.BaseMadsAd;

import adapter.AdHolder;
import adapter.NativeAdHolder;

import model.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.loader.BaseLoader;

import multinative.MultiNativeListener;
import multinative.MultiNativeLoader;

import nativead.NativeImpl;

public class MadsMultiNativeAd extends BaseMadsAd {
    /**
     * Null until the first innerLoad; while it is null, getMultiAds returns null.
     */
    private MultiNativeLoader multiNativeLoader;

    @Nullable
    public List<NativeAdHolder> getMultiAds() {
        BaseLoader loader = this.multiNativeLoader;
        // Returns null, not an empty list, when there is no loader, the loader has expired or it
        // has no items, so callers must check for null. An empty list can still come back if every
        // item fails the check below.
        if (loader == null || loader.isExpired() || BaseLoader.isEmpty(loader.getItems())) {
            return null;
        }

        List<AdItem> items = this.multiNativeLoader.getItems();
        List<NativeAdHolder> baseNativeAds = new ArrayList<>();
        AdHolder holder;
        NativeImpl nativeImpl;

        for (AdItem item : items) {
            // Items without info or not valid are dropped; for example, three items with one
            // invalid give a list of two.
            if (item.getInfo() != null && item.isValid()) {
                nativeImpl = new NativeImpl();
                // Each call builds new holders, with one AdHolder and one NativeImpl per item, so
                // binding one item never touches another.
                holder = new AdHolder(getAdInfo(), this);
                holder.item = item;
                nativeImpl.bind(holder);
                baseNativeAds.add(nativeImpl);
            }
        }

        return baseNativeAds;
    }

    @Override
    public void innerLoad() {
        // Each load replaces the previous loader, so getMultiAds always reads the latest one.
        MultiNativeLoader multiNativeLoader = new MultiNativeLoader(getContext(), getAdInfo());
        this.multiNativeLoader = multiNativeLoader;
        // The listener adds no overrides, so this class learns of results only by reading the
        // loader's items in getMultiAds.
        multiNativeLoader.listener = new MultiNativeListener() {
        };
        multiNativeLoader.load();
    }

    public MadsMultiNativeAd(Context context, String spotId) {
        this(context, spotId, null);
    }

    public MadsMultiNativeAd(Context context, String spotId, Map<String, String> serverExtras) {
        super(context, spotId, serverExtras);
    }

    @Override
    public boolean isAdReady() {
        List<NativeAdHolder> mediationAdResponses = getMultiAds();
        // Builds every holder just to test readiness; true only when at least one item passed the
        // checks.
        return mediationAdResponses != null && !mediationAdResponses.isEmpty();
    }

    @Override
    public AdItem getAdData() {
        return null;
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.MULTI_NATIVE;
    }
}
