package ads.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.AdItem;

/**
 * mads_ad 表的读写：每行保存一条广告的原始 JSON 与展示/点击计数。
 */
public final class MadsAdDao {
    private static final String TABLE = "mads_ad";
    public static final String ID_SELECTION = "_id = ?";
    public static final String AD_ID_SELECTION = "ad_id = ?";

    public static boolean insertNativeAd(AdItem ad, String source, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("_id", ad.getAdId() + "_" + ad.getPlacementId());
        values.put("ad_id", ad.getAdId());
        values.put("placement_id", ad.getPlacementId());
        values.put("creative_id", ad.getCreativeId());
        values.put("creative_ver", ad.getCreativeVersion());
        values.put("show_count", 0);
        values.put("click_count", ad.clickCount);
        values.put("show_count_today", ad.getShowCountInfo());
        values.put("show_time", ad.getShowTime());
        values.put("source", source);
        values.put("reid", ad.getReid());
        values.put("json_data", ad.json.toString());
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public static List<AdItem> listAll(String placementId, SQLiteDatabase db) throws JSONException {
        return query(db, "placement_id = ?", new String[]{placementId});
    }

    public static List<AdItem> listNativeAds(String placementId, SQLiteDatabase db) throws JSONException {
        return listAll(placementId, db);
    }

    public static List<AdItem> listMadsAds(SQLiteDatabase db) throws JSONException {
        return query(db, null, null);
    }

    public static int delete(String adId, SQLiteDatabase db) {
        return deleteMadsAd(adId, db);
    }

    public static int deleteMadsAd(String adId, SQLiteDatabase db) {
        return db.delete(TABLE, AD_ID_SELECTION, new String[]{adId});
    }

    public static int deleteAd(String adId, String placementId, SQLiteDatabase db) {
        return db.delete(TABLE, "ad_id = ? AND placement_id = ?", new String[]{adId, placementId});
    }

    public static int deleteAdForPlacement(String adId, String placementId, SQLiteDatabase db) {
        return deleteAd(adId, placementId, db);
    }

    public static void updateShowCount(AdItem ad, SQLiteDatabase db) {
        ad.showTime = System.currentTimeMillis();
        db.execSQL("UPDATE " + TABLE + " SET show_count = show_count + 1, show_count_today = ?, show_time = ? WHERE ad_id = ? AND placement_id = ?",
                new Object[]{ad.getShowCountInfo(), ad.showTime, ad.getAdId(), ad.getPlacementId()});
    }

    public static void updateStatus(AdItem ad, SQLiteDatabase db) throws Exception {
        JSONObject json = new JSONObject(ad.json.toString());
        json.put("status", ad.getStatus());
        ContentValues values = new ContentValues();
        values.put("json_data", json.toString());
        db.update(TABLE, values, "ad_id = ? AND placement_id = ?", new String[]{ad.getAdId(), ad.getPlacementId()});
    }

    private static List<AdItem> query(SQLiteDatabase db, String selection, String[] args) throws JSONException {
        List<AdItem> ads = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                AdItem ad = new AdItem(new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("json_data"))));
                ad.setPlacementId(cursor.getString(cursor.getColumnIndexOrThrow("placement_id")));
                ad.clickCount = cursor.getInt(cursor.getColumnIndexOrThrow("click_count"));
                ad.showTime = cursor.getLong(cursor.getColumnIndexOrThrow("show_time"));
                ad.lastShowTime = ad.showTime;
                String showCountInfo = cursor.getString(cursor.getColumnIndexOrThrow("show_count_today"));
                if (showCountInfo != null) {
                    ad.setShowCountInfo(showCountInfo);
                }
                ads.add(ad);
            }
        }
        return ads;
    }
}
