/*
 * Bundles two stored objects with an integer kind so that one instance can serve as any of five
 * callback types: an action-finished listener, a guarded block, a Tasks continuation, a
 * VAST-format callback and a result listener. Each interface method casts the owner `t` and the
 * payload `u` to the types it needs, and only `invoke` and `then` read the kind `n` to pick a
 * target. If a caller builds an instance with arguments that don't match the method later called,
 * that method fails with a ClassCastException. The methods keep no state between calls.
 */
package com.applovin.exoplayer2.a;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import app.ad.action.ActionParam;
import model.AdItem;
import logging.Logger;
import monitor.AdCacheListener;
import monitor.NetworkMonitor;
import report.ResultReporter;
import ad.stats.MadsStats;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import sync.Guard;
import tracking.StatsRecorder;
import upload.EventUploader;

import san.av.getAdFormat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class v_2 implements p_2.a_2, Guard.Block, Continuation, san.av.b_2.b_3, ResultReporter.Listener
{
    /**
     * Selector read only by invoke (0 versus anything else) and then (3 versus anything else).
     */
    public final int n;
    public final Object t;
    public final Object u;

    /**
     * Stores the arguments unchecked. Note the order: the first argument becomes `t`, the second
     * `u` and the third `n`.
     */
    public v_2(Object owner, Object payload, int kind)
    {
        this.n = kind;
        this.t = owner;
        this.u = payload;
    }

    /**
     * The action result is expected in `t` as an ActionParam, and `u` holds the URL list handed to
     * the cache listener.
     */
    @Override
    public void onFinished(boolean success)
    {
        ActionParam param = (ActionParam) this.t;
        List extraUrls = (List) this.u;
        com.brivatix.utils.a_2.d();
        // The cache listener hears only about ads that are both offline and loaded successfully. A
        // missing NetworkMonitor instance skips the notification but not the stats event below.
        if (success && param.adInfo.isOffline())
        {
            param.adInfo.getPlacementId();
            param.adInfo.getSlotId();
            AdItem adItem = param.adInfo;
            AdCacheListener cacheListener = NetworkMonitor.getInstance();
            if (cacheListener != null)
            {
                cacheListener.onAdCached(adItem, extraUrls);
            }
        }
        // The reported code is inverted relative to the flag: success gives 0 and failure gives 1.
        int result = !success ? 1 : 0;
        AdItem adItem = param.adInfo;
        String sourceType = param.sourceType;
        int effectType = param.effectType;
        HashMap<String, Long> cache = StatsRecorder.reportTimes;
        try
        {
            // LinkedHashMap keeps the insertion order of the keys when the map is passed to the
            // stats call.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();

            map.put("", adItem.getSlotId());
            map.put("result", new StringBuilder().append(result).toString());
            map.put("placement_id", adItem.getPlacementId());
            map.put("creative_id", adItem.getCreativeId());
            map.put("", new StringBuilder().append(adItem.getBidId()).toString());
            map.put("did", new StringBuilder().append(adItem.getDeviceId()).toString());
            map.put("sourcetype", sourceType);
            map.put("effect_type", new StringBuilder().append(effectType).toString());
            map.put("offline", adItem.isOffline() ? "1" : "0");
            map.put("", adItem.getRequestTime());
            map.put("", adItem.getSessionId());
            map.put("ad_cache", adItem.getCacheState());
            map.put("", String.valueOf(adItem.getPreloadFlag()));
            map.put("is_first", String.valueOf(adItem.isFirst()));

            // Any exception while building or sending the event is caught and logged under
            // "Stats.BasicMads", so a stats failure never propagates to the caller of onFinished.
            MadsStats.onEvent(AppContext.context, "Mads_Action", map);
        } catch (Exception e)
        {
            Logger.error("Stats.BasicMads", e);
        }
    }

    @Override
    public Object execute()
    {
        // `u` must be a Map from String keys to Integer values, otherwise the casts in the loop
        // throw.
        EventUploader dropper = (EventUploader) this.t;
        Map entries = (Map) this.u;
        Objects.requireNonNull(dropper);
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet())
        {
            // Each entry is logged as a dropped event with the invalid-payload reason, using the
            // entry's Integer value as the count and its key as the name.
            dropper.reporter.log(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void a(getAdFormat format)
    {
        // Uses `t` as the AdItem and `u` as the listener that hears the outcome.
        AdItem adItem = (AdItem) this.t;
        san.vast.VastLoader.Listener callback = (san.vast.VastLoader.Listener) this.u;
        if ((format != null ? 1 : 0) != 0)
        {
            int next = san.av.a_2.a + 95;
            san.av.a_2.b = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0)
            {
                TextUtils.isEmpty(format.setAdSize());
                try
                {
                    throw null;
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }
            else if (!TextUtils.isEmpty(format.setAdSize()))
            {
                // The cache key is slot id and creative id joined with no separator: slot "s1" and
                // creative "c9" give "s1c9", stored as "ol_cached_vast_ad" + "s1c9".
                String key = new StringBuilder().append(adItem.getSlotId()).append(adItem.getCreativeId()).toString();
                ViewConfiguration.getGlobalActionKeyTimeout();
                ViewConfiguration.getTapTimeout();
                ViewConfiguration.getMinimumFlingVelocity();
                adItem.applyVast(format);
                String vastJson = format.AdInfo();
                // The VAST text from AdInfo() is written to the "ol_setting" store before the
                // listener is checked, so it is cached even when no listener was given.
                new SettingsStore(AppContext.context, "ol_setting").putString("ol_cached_vast_ad".concat(String.valueOf(key)), vastJson);
                // Returns when the listener is null; a non-null listener reaches onSuccess.
                if ((callback != null ? 27 : 28) != 27)
                {
                    return;
                }
                int next2 = san.av.a_2.b + 93;
                san.av.a_2.a = next2 % 128;
                int choice = next2 % 2 != 0 ? 40 : 48;
                callback.onSuccess();
                if (choice == 48)
                {
                    return;
                }
                try
                {
                    throw null;
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }
        }
        TypedValue.complexToFloat(0);
        android.os.Process.myTid();
        View.resolveSizeAndState(0, 0, 0);
        adItem.getSlotId();
        // With no listener the failure is dropped silently.
        if ((callback != null ? 0 : 1) != 0)
        {
            return;
        }
        int next = san.av.a_2.b + 77;
        san.av.a_2.a = next % 128;
        Object value;
        if (next % 2 != 0)
        {
            int first = android.os.Process.getGidForName("") + 9;
            int second = 5 >>> (ViewConfiguration.getTapTimeout() >> 45);
            int third = 95 % MotionEvent.axisFromString("");
            Object[] args;
            Object[] args1 = args = new Object[1];
            args[0] = "No Vast Content";
            value = args1[0];
        }
        else
        {
            int first = 59 - android.os.Process.getGidForName("");
            int second = (ViewConfiguration.getTapTimeout() >> 16) + 5;
            int third = 104 - MotionEvent.axisFromString("");
            Object[] args;
            Object[] args1 = args = new Object[1];
            args[0] = "No Vast Content";
            value = args1[0];
        }
        // Both branches put the same literal into `value`, so the listener always gets "No Vast
        // Content" on this path.
        callback.onError(((String) value).intern());
    }

    @Override
    public void invoke(Object result)
    {
        // Kind 0 treats `u` as an Exception; every other kind treats it as an am_2. Both forward
        // the owner, the payload and the incoming result to a_2.
        switch (this.n)
        {
            case 0:
                a_2.x((b_2.a_2) this.t, (Exception) this.u, (b_2) result);
                return;
            default:
                a_2.k((b_2.a_2) this.t, (am_2) this.u, (b_2) result);
        }
    }

    @Override
    public Object then(Task task)
    {
        // Kind 3 routes the completed task to ConfigFetchHandler.e with a Map payload; any other
        // kind goes to ConfigRealtimeHttpClient.a with a Task payload. Whatever the target returns
        // becomes the continuation's result.
        switch (this.n)
        {
            case 3:
                return ConfigFetchHandler.e((ConfigFetchHandler) this.t, (Map) this.u, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.t, (Task) this.u, task);
        }
    }
}
