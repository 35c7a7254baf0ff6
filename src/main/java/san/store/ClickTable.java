package san.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Table of ad clicks (ad id, asset id, time) in the ad-record database. */
public final class ClickTable {
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS ad_click (ad_id TEXT, asset_id TEXT, click_time INTEGER, PRIMARY KEY(ad_id,asset_id))";

    public static void insert(SQLiteDatabase db, String adId, String assetId, long time) {
        ContentValues values = new ContentValues();
        values.put("ad_id", adId);
        values.put("asset_id", assetId);
        values.put("click_time", time);
        db.insertWithOnConflict("ad_click", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static boolean exists(SQLiteDatabase db, String adId, String assetId) {
        try (Cursor c = db.query("ad_click", null, "ad_id=? AND asset_id=?", new String[]{adId, assetId}, null, null, null)) {
            return c.moveToFirst();
        }
    }
}
