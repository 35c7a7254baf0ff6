package ads.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import java.util.List;

import model.AdItem;

/**
 * offline_urls 表：离线广告待补发的监测地址。
 */
public final class TrackUrlTable {
    private static final String TABLE = "offline_urls";

    public static boolean insertTrackUrls(AdItem ad, List<String> urls, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("ad_id", ad.getAdId());
        values.put("creative_id", ad.getCreativeId());
        values.put("recv_pkg_name", ad.getAsset() == null ? "" : ad.getAsset().getPackageName());
        values.put("timestamp", System.currentTimeMillis());
        values.put("track_end_date", ad.getExpireInfo() == null ? 0L : ad.getExpireInfo());
        values.put("offline_track_urls", new JSONArray(urls).toString());
        return db.insert(TABLE, null, values) != -1;
    }

    public static int deleteTrackUrls(String adId, SQLiteDatabase db) {
        return db.delete(TABLE, "ad_id = ?", new String[]{adId});
    }
}
