/*
 * Keeps one row per placement in the SQLite table mads_ads_cache, keyed by pos_id, holding a JSON
 * array play_queue and the index position of the current entry. save inserts that row or replaces
 * its queue and position when the stored queue text differs. load reads the row back into an
 * AdInfo2 and fills adId and cid from the queue entry at position. updatePosition either writes a
 * position supplied by the caller or steps to the next entry, wrapping at the end. All three
 * methods share posIdSelection as the where clause, close their cursor in finally, and log
 * failures and return false or null instead of throwing.
 */
package ads.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ad.request.AdInfo2;

import java.util.Locale;

import ads.worker.AdUtils;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayQueueTable
{
    private static final String   TAG = "Mads.PlayQueueTable";
    /**
     * Builds the clause "pos_id = ?" with Locale.US so it does not depend on the device locale;
     * the actual id is always bound through whereArgs.
     */
    public static final String    posIdSelection= String.format(Locale.US, "%s = ?", ((Object)("pos_id")));

    public static boolean updatePosition(String posId, AdInfo2 adInfo, SQLiteDatabase db)
    {
        AdUtils.checkNotNull(db);

        Cursor              cursor      = null;
        boolean             result      = true;
        try {
            final String where= posIdSelection;
            String[]        whereArgs   = new String[] { posId };
            cursor = db.query("mads_ads_cache", null, where, whereArgs, null, null, null);

            // With no row for posId nothing is written and the method returns false.
            if (cursor.moveToFirst()) {
                int posColumnIdx        = cursor.getColumnIndex("position");
                int playQueueColumnIdx  = cursor.getColumnIndex("play_queue");
                int position            = cursor.getInt(posColumnIdx);
                String playQueue        = cursor.getString(playQueueColumnIdx);

                try {
                    // If play_queue is not valid JSON, the exception skips the increment, so the
                    // stored position is written back unchanged.
                    JSONArray jPlayQueue= new JSONArray(playQueue);
                    int queueLength = jPlayQueue.length();
                    // switch to next ad
                    position++;
                    // Wraps around the queue: position 2 in a 3-entry queue becomes 3 % 3 = 0,
                    // while position 0 becomes 1.
                    position %= queueLength;
                } catch (Exception ignored) {}

                ContentValues values = new ContentValues();
                // A non-null adInfo overrides the computed next index, so its position is stored
                // as given; the wrapped value is used only when adInfo is null.
                if (adInfo != null) {
                    values.put("position", adInfo.position);
                } else {
                    values.put("position", position);
                }

                int updateResult = db.update("mads_ads_cache", values, where, whereArgs);
                // "update" returns number of updated rows
                if (updateResult < 0){
                    result = false;
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
            result = false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignores) {}
            }
        }

        return result;
    }

    public static AdInfo2 load(String posId, SQLiteDatabase db)
    {
        AdUtils.checkNotNull(db);

        Cursor cursor = null;
        try {
            final String where= posIdSelection;
            String[] whereArgs= new String[] { posId };
            cursor = db.query("mads_ads_cache", null, where, whereArgs, null, null, null);

            // Without a matching row, control falls through to the final return, and the caller
            // gets null.
            if (cursor.moveToFirst()) {
                AdInfo2 adInfo  = new AdInfo2();
                int playQueueIdx= cursor.getColumnIndex("play_queue");
                int posIdx      = cursor.getColumnIndex("position");
                String playQueue= cursor.getString(playQueueIdx);
                int position    = cursor.getInt(posIdx);
                adInfo.posId    = posId;
                adInfo.playQueue= playQueue;
                adInfo.position = position;

                try {
                    // position is used directly as the array index, so an index out of range or an
                    // unparseable queue is logged, adId and cid stay unset, and the partly filled
                    // adInfo is still returned.
                    JSONObject jData= new JSONArray(adInfo.playQueue).getJSONObject(adInfo.position);
                    adInfo.adId     = jData.optString("ad_id");
                    adInfo.cid      = jData.optString("cid");
                } catch (Exception e) {
                    Logger.logError(TAG, e);
                }

                return adInfo;
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignores) {}
            }
        }

        // Reached when no row matches or the query throws.
        return null;
    }

    /**
     * Inserts the play queue for the ad's pos_id, or replaces the stored one when it differs.
     * @param adInfo cannot be null
     * @param db should not be null
     * @return true if operation was successful
     */
    public static boolean save(AdInfo2 adInfo, SQLiteDatabase db)
    {
        AdUtils.checkNotNull(db);
        AdUtils.checkNotNull(adInfo);

        Cursor cursor = null;
        try {
            String[] whereArgs  = new String[] { adInfo.posId };
            final String where  = posIdSelection;
            cursor = db.query("mads_ads_cache", null, where, whereArgs, null, null, null);

            long updateResult;
            // First save for this pos_id stores the queue together with the caller's starting
            // position.
            if (cursor.getCount() == 0) {
                // no ad saved yet
                ContentValues values = new ContentValues();
                values.put("pos_id", adInfo.posId);
                values.put("play_queue", adInfo.playQueue);
                values.put("position", adInfo.position);

                updateResult = db.insert("mads_ads_cache", null, values);
                // Number of the row if added successfully, otherwise -1
                return updateResult >= 0;
            } else
            if (cursor.getCount() > 0) {
                // found ad for pos_id
                if (cursor.moveToFirst()) {
                    String playQueue    = cursor.getString(cursor.getColumnIndex("play_queue"));
                    // Only a changed queue rewrites the row; saving identical queue text keeps the
                    // stored position, so progress through the queue is not reset. A null
                    // adInfo.playQueue throws here, which is logged and yields false.
                    if (!adInfo.playQueue.equals(playQueue)) {

                        ContentValues values = new ContentValues();
                        values.put("play_queue", adInfo.playQueue);
                        values.put("position", adInfo.position);

                        updateResult = db.update("mads_ads_cache", values, where, whereArgs);
                        // Number of rows affected if a whereClause is passed in, 0 otherwise.
                        return updateResult >= 0;
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignores) {}
            }
        }

        // Reached only after an exception, or if the non-empty cursor cannot move to its first
        // row.
        return false;
    }
}
