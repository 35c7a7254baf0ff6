package app.cpi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import ads.cache.MadsAdDatabase;
import ads.cache.TrackUrlTable;
import ads.worker.ActionTracker;
import com.brivatix.utils.UserAgentUtil;
import logging.Logger;
import san.event.EventType;
import task.MainTask;

/**
 * Sends the track urls that offline ads left in "offline_urls" (SanService.handleAdItems) once a sync runs:
 * each ad's urls go out while its track end date has not passed; the ad's row goes when all were sent or it expired.
 */
public final class TrackTask extends MainTask {
    public TrackTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        SQLiteDatabase db = MadsAdDatabase.getInstance().getWritableDatabase();
        String userAgent = UserAgentUtil.getUserAgent();
        try (Cursor cursor = db.query("offline_urls", new String[]{"ad_id", "track_end_date", "offline_track_urls"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String adId = cursor.getString(0);
                long endDate = cursor.getLong(1);
                boolean sent = true;
                if (endDate == 0 || endDate > System.currentTimeMillis()) {
                    JSONArray urls = new JSONArray(cursor.getString(2));
                    for (int i = 0; i < urls.length(); i++) {
                        sent &= ActionTracker.sendPing(urls.optString(i), userAgent, EventType.SHOW, 0, 1, adId);
                    }
                }
                if (sent) {
                    TrackUrlTable.deleteTrackUrls(adId, db);
                }
            }
        } catch (Exception e) {
            Logger.e("Track.Url", e);
        }
    }
}
