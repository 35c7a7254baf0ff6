package app.report2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import org.json.JSONArray;

import records.AdRecord;
import san.install.InstallRecord;
import san.track.TrackRecord;
import san.store.ClickTable;

/** The ad-record database: CPI ad records, install records and ad clicks. */
public class AdRecordStore extends SQLiteOpenHelper {
    private static volatile AdRecordStore instance;
    public static int sWriteCounter;
    public static int sWriteIndex;

    private AdRecordStore(Context context) {
        super(context, "ad_records.db", null, 1);
    }

    public static AdRecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRecordStore.class) {
                if (instance == null) {
                    instance = new AdRecordStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static AdRecordStore of(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_record (ad_id TEXT, package_name TEXT, placement_id TEXT, did TEXT, pid TEXT, creative_id TEXT, adnet TEXT, source_type TEXT, download_id TEXT, cpi_param TEXT, format_id TEXT, extras TEXT, urls TEXT, time INTEGER, PRIMARY KEY(ad_id,package_name))");
        db.execSQL("CREATE TABLE IF NOT EXISTS install_record (package_name TEXT PRIMARY KEY, url TEXT, ad_id TEXT, download_id TEXT, portal TEXT, sub_portal TEXT, book_info TEXT, time INTEGER, upgrade INTEGER, immediate_report INTEGER, track_status INTEGER, status INTEGER, extras TEXT)");
        db.execSQL(ClickTable.CREATE);
        db.execSQL("CREATE TABLE IF NOT EXISTS track_record (track_id TEXT PRIMARY KEY, ad_unit TEXT, ad_type TEXT, placement_id TEXT, info TEXT, type INTEGER, status INTEGER, timestamp INTEGER, updated_at INTEGER, extras TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertRecord(AdRecord record) {
        ContentValues v = new ContentValues();
        v.put("ad_id", record.adId);
        v.put("package_name", record.packageName);
        v.put("placement_id", record.placementId);
        v.put("did", record.did);
        v.put("pid", record.pid);
        v.put("creative_id", record.creativeId);
        v.put("adnet", record.adnet);
        v.put("source_type", record.sourceType);
        v.put("download_id", record.downloadId);
        v.put("cpi_param", record.cpiParam);
        v.put("format_id", record.formatId);
        v.put("extras", record.extras);
        v.put("urls", new JSONArray(record.urls).toString());
        v.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("ad_record", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        if (!TextUtils.isEmpty(record.packageName) && findInstallRecord(record.packageName, "") == null) {
            updateInstallRecord(installRecordOf(record));
        }
    }

    /** The clicked ad's app, awaited until the package receiver sees it installed (DeepLinkTask). */
    private static InstallRecord installRecordOf(AdRecord record) {
        InstallRecord r = new InstallRecord();
        r.packageName = record.packageName;
        r.adId = record.adId;
        r.downloadId = record.downloadId;
        r.portal = record.getExtra("portal_key");
        r.time = System.currentTimeMillis();
        r.extras = record.extras;
        r.putExtra("pid", record.pid);
        r.putExtra("placement_id", record.placementId);
        r.putExtra("creativeid", record.creativeId);
        return r;
    }

    public void updateAdRecord(AdRecord record) {
        insertRecord(record);
    }

    public synchronized AdRecord findRecord(String adId, String packageName) {
        return queryRecord("ad_id=? AND package_name=?", new String[]{adId, packageName == null ? "" : packageName});
    }

    /** The newest record for a package. */
    public synchronized AdRecord findAdRecordByPackage(String packageName) {
        return queryRecord("package_name=?", new String[]{packageName == null ? "" : packageName});
    }

    public synchronized void updateReferrer(String adId, String packageName, String referrer) {
        AdRecord record = findRecord(adId, packageName);
        if (record == null) {
            return;
        }
        try {
            org.json.JSONObject extras = TextUtils.isEmpty(record.extras) ? new org.json.JSONObject() : new org.json.JSONObject(record.extras);
            extras.put("referrer", referrer);
            record.extras = extras.toString();
        } catch (Exception ignored) {
        }
        insertRecord(record);
    }

    private AdRecord queryRecord(String where, String[] args) {
        try (Cursor c = getReadableDatabase().query("ad_record", null, where, args, null, null, "time DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            AdRecord r = new AdRecord();
            r.adId = c.getString(c.getColumnIndexOrThrow("ad_id"));
            r.packageName = c.getString(c.getColumnIndexOrThrow("package_name"));
            r.placementId = c.getString(c.getColumnIndexOrThrow("placement_id"));
            r.did = c.getString(c.getColumnIndexOrThrow("did"));
            r.pid = c.getString(c.getColumnIndexOrThrow("pid"));
            r.creativeId = c.getString(c.getColumnIndexOrThrow("creative_id"));
            r.adnet = c.getString(c.getColumnIndexOrThrow("adnet"));
            r.sourceType = c.getString(c.getColumnIndexOrThrow("source_type"));
            r.downloadId = c.getString(c.getColumnIndexOrThrow("download_id"));
            r.cpiParam = c.getString(c.getColumnIndexOrThrow("cpi_param"));
            r.formatId = c.getString(c.getColumnIndexOrThrow("format_id"));
            r.extras = c.getString(c.getColumnIndexOrThrow("extras"));
            JSONArray urls = new JSONArray(c.getString(c.getColumnIndexOrThrow("urls")));
            for (int i = 0; i < urls.length(); i++) {
                r.urls.add(urls.optString(i));
            }
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized boolean hasClick(String adId, String assetId) {
        try {
            return ClickTable.exists(getReadableDatabase(), adId, assetId);
        } catch (Exception e) {
            return false;
        }
    }

    /** The install record of a package, or of the download url when the package is not known. */
    public synchronized InstallRecord findInstallRecord(String packageName, String url) {
        String where = TextUtils.isEmpty(url) ? "package_name=?" : "package_name=? OR url=?";
        String[] args = TextUtils.isEmpty(url) ? new String[]{packageName} : new String[]{packageName, url};
        try (Cursor c = getReadableDatabase().query("install_record", null, where, args, null, null, "time DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            InstallRecord r = new InstallRecord();
            r.packageName = c.getString(c.getColumnIndexOrThrow("package_name"));
            r.url = c.getString(c.getColumnIndexOrThrow("url"));
            r.adId = c.getString(c.getColumnIndexOrThrow("ad_id"));
            r.downloadId = c.getString(c.getColumnIndexOrThrow("download_id"));
            r.portal = c.getString(c.getColumnIndexOrThrow("portal"));
            r.subPortal = c.getString(c.getColumnIndexOrThrow("sub_portal"));
            r.bookInfo = c.getString(c.getColumnIndexOrThrow("book_info"));
            r.time = c.getLong(c.getColumnIndexOrThrow("time"));
            r.upgrade = c.getInt(c.getColumnIndexOrThrow("upgrade")) != 0;
            r.immediateReport = c.getInt(c.getColumnIndexOrThrow("immediate_report")) != 0;
            r.trackStatus = c.getInt(c.getColumnIndexOrThrow("track_status"));
            r.status = c.getInt(c.getColumnIndexOrThrow("status"));
            r.extras = c.getString(c.getColumnIndexOrThrow("extras"));
            r.trackData = r.getExtra("track_data");
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void updateInstallRecord(InstallRecord r) {
        ContentValues v = new ContentValues();
        v.put("package_name", r.packageName);
        v.put("url", r.url);
        v.put("ad_id", r.adId);
        v.put("download_id", r.downloadId);
        v.put("portal", r.portal);
        v.put("sub_portal", r.subPortal);
        v.put("book_info", r.bookInfo);
        v.put("time", r.time);
        v.put("upgrade", r.upgrade ? 1 : 0);
        v.put("immediate_report", r.immediateReport ? 1 : 0);
        v.put("track_status", r.trackStatus);
        v.put("status", r.status);
        v.put("extras", r.extras);
        getWritableDatabase().insertWithOnConflict("install_record", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteInstallRecord(String packageName) {
        getWritableDatabase().delete("install_record", "package_name=?", new String[]{packageName});
    }

    /** The server-to-server track of an ad unit of a type. */
    public synchronized TrackRecord queryTrack(String adUnit, String adType) {
        return findTrack("ad_unit=? AND ad_type=?", new String[]{adUnit == null ? "" : adUnit, adType == null ? "" : adType});
    }

    public synchronized TrackRecord queryTrackByPlacement(String placementId) {
        return findTrack("placement_id=?", new String[]{placementId == null ? "" : placementId});
    }

    private TrackRecord findTrack(String where, String[] args) {
        try (Cursor c = getReadableDatabase().query("track_record", null, where, args, null, null, "updated_at DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            TrackRecord r = new TrackRecord();
            r.trackId = c.getString(c.getColumnIndexOrThrow("track_id"));
            r.adUnit = c.getString(c.getColumnIndexOrThrow("ad_unit"));
            r.adType = c.getString(c.getColumnIndexOrThrow("ad_type"));
            r.placementId = c.getString(c.getColumnIndexOrThrow("placement_id"));
            r.info = c.getString(c.getColumnIndexOrThrow("info"));
            r.type = c.getInt(c.getColumnIndexOrThrow("type"));
            r.status = c.getInt(c.getColumnIndexOrThrow("status"));
            r.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
            r.updatedAt = c.getLong(c.getColumnIndexOrThrow("updated_at"));
            r.extras = c.getString(c.getColumnIndexOrThrow("extras"));
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void saveTrack(TrackRecord r) {
        ContentValues v = new ContentValues();
        v.put("track_id", r.trackId);
        v.put("ad_unit", r.adUnit);
        v.put("ad_type", r.adType);
        v.put("placement_id", r.placementId);
        v.put("info", r.info);
        v.put("type", r.type);
        v.put("status", r.status);
        v.put("timestamp", r.timestamp);
        v.put("updated_at", r.updatedAt);
        v.put("extras", r.extras);
        getWritableDatabase().insertWithOnConflict("track_record", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
