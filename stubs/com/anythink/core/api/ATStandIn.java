// Part of the TopOn/AnyThink SDK stand-in (no registry serves the SDK): what stands in for TopOn's
// dashboard and ad networks. It is not a class of the real SDK.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's ad networks. A placement fills from its own network: a load answers "loaded" and a show puts a
 * blank view in the host activity. A placement that the dashboard gives to a custom network (e.g. "SanAd") loads
 * through that network's adapter class, which the stand-in creates by name and drives as TopOn drives custom
 * networks. Only {@link #answerNoFill} (a test's call) makes a placement answer "no fill".
 *
 * <p>The dashboard can also be set with the system property {@code anythink.custom}, read at {@link ATSDK#init}:
 * {@code placementId=adapter.Class?key=value&key=value;placementId2=...} (the keys are the adapter's server extras).
 */
public final class ATStandIn {
    static final String TAG = "ATStandIn";

    /** A placement given to a custom network: its adapter class and the server extras the dashboard sends it. */
    public static final class CustomPlacement {
        public final String adapterClass;
        public final Map<String, Object> serverExtra;

        CustomPlacement(String adapterClass, Map<String, Object> serverExtra) {
            this.adapterClass = adapterClass;
            this.serverExtra = serverExtra;
        }
    }

    static final Map<String, CustomPlacement> CUSTOM = new HashMap<>();
    static final Set<String> NO_FILL = new HashSet<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ATStandIn() {
    }

    /** Gives a placement to a custom network: loads of it go through the adapter class named here. */
    public static void setCustomNetwork(String placementId, String adapterClass, Map<String, Object> serverExtra) {
        CUSTOM.put(placementId, new CustomPlacement(adapterClass, serverExtra != null ? serverExtra : new HashMap<>()));
    }

    /** Test call: loads of these placements (of every placement when none is named) answer "no fill". */
    public static void answerNoFill(String... placementIds) {
        if (placementIds.length == 0) {
            NO_FILL.add("*");
        }
        for (String id : placementIds) {
            NO_FILL.add(id);
        }
    }

    /** Forgets the test calls and the custom placements. */
    public static void reset() {
        NO_FILL.clear();
        CUSTOM.clear();
    }

    public static boolean isNoFill(String placementId) {
        return NO_FILL.contains("*") || NO_FILL.contains(placementId);
    }

    public static AdError noFillError(String placementId) {
        return new AdError(AdError.NO_FILL, "no fill: " + placementId);
    }

    public static CustomPlacement customPlacement(String placementId) {
        return placementId == null ? null : CUSTOM.get(placementId);
    }

    /** Reads {@code anythink.custom} (see the class comment). */
    static void readDashboard() {
        String value = System.getProperty("anythink.custom", "");
        for (String entry : value.split(";")) {
            int eq = entry.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String placementId = entry.substring(0, eq).trim();
            String rest = entry.substring(eq + 1).trim();
            Map<String, Object> extras = new HashMap<>();
            int q = rest.indexOf('?');
            if (q >= 0) {
                for (String pair : rest.substring(q + 1).split("&")) {
                    int e = pair.indexOf('=');
                    if (e > 0) {
                        extras.put(pair.substring(0, e), pair.substring(e + 1));
                    }
                }
                rest = rest.substring(0, q);
            }
            setCustomNetwork(placementId, rest, extras);
        }
    }

    /** Creates the custom network's adapter that the dashboard names and starts its load, as TopOn does. */
    @SuppressWarnings("unchecked")
    public static <T extends ATBaseAdAdapter> T loadCustom(Context context, String placementId, Map<String, Object> localExtra, ATCustomLoadListener listener) {
        CustomPlacement placement = CUSTOM.get(placementId);
        T adapter;
        try {
            adapter = (T) Class.forName(placement.adapterClass).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.w(TAG, "no adapter " + placement.adapterClass, e);
            listener.onAdLoadError("", "adapter class not found: " + placement.adapterClass);
            return null;
        }
        adapter.mLoadListener = listener;
        adapter.loadCustomNetworkAd(context, new HashMap<>(placement.serverExtra), localExtra != null ? localExtra : new HashMap<>());
        return adapter;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Puts the stand-in network's blank ad view over the host activity's content. */
    public static View showBlank(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout blank = new FrameLayout(activity);
        blank.setBackgroundColor(Color.WHITE);
        blank.setClickable(true);
        blank.setContentDescription("stand-in ad");
        if (content != null) {
            content.addView(blank, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return blank;
    }

    public static void removeBlank(View blank) {
        if (blank != null && blank.getParent() instanceof ViewGroup) {
            ((ViewGroup) blank.getParent()).removeView(blank);
        }
    }
}
