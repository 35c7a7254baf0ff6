package adslot;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.cache.MadsAdDatabase;
import logging.Logger;
import model.AdItem;
import san.bp.getMinIntervalToStart;

/** Writes the ads of an ad-server answer ("ads") into the local Mads ad cache, with their tracking URLs. */
public class CacheWriter {

    public static int write(Context context, JSONObject response, getMinIntervalToStart type, String placementId, boolean replace, Map<String, String> extras) {
        JSONArray ads = response.optJSONArray("ads");
        if (ads == null || ads.length() == 0) {
            return 0;
        }
        List<Pair<AdItem, String>> rows = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject json = ads.optJSONObject(i);
            if (json == null || !TextUtils.isEmpty(json.optString("hb_dsp_type"))) {
                continue;
            }
            AdItem item = new AdItem(json);
            if (TextUtils.isEmpty(item.getPlacementId())) {
                item.setPlacementId(placementId);
            }
            rows.add(new Pair<>(item, type.name()));
        }
        MadsAdDatabase database = MadsAdDatabase.getInstance();
        database.insertNativeAds(rows);
        for (Pair<AdItem, String> row : rows) {
            if (!row.first.getTrackUrls().isEmpty()) {
                database.saveTrackUrls(row.first, row.first.getTrackUrls());
            }
        }
        Logger.debug("Mads.CacheWriter", "cached " + rows.size() + " ads of " + placementId);
        return rows.size();
    }

    /** The ad's click-tracking URLs with the ad's own values put into their macros ({EFFECT_TYPE} is the caller's). */
    public static List<String> resolveUrls(List<String> urls, AdItem ad) {
        List<String> resolved = new ArrayList<>();
        if (urls == null) {
            return resolved;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                resolved.add(url.replace("{AD_ID}", ad.getAdId()).replace("{PLACEMENT_ID}", ad.getPlacementId())
                        .replace("{TIMESTAMP}", String.valueOf(System.currentTimeMillis())));
            }
        }
        return resolved;
    }
}
