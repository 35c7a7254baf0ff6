/*
 * Keeps a process-wide SQLite store of ads, tracking URLs and play queues in three tables, created
 * by onCreate. Almost every write method opens the writable database, stores it in the shared db
 * field and runs its work in a transaction. It marks the transaction successful only on the normal
 * path and ends it in finally, so a thrown exception rolls the batch back. Failures are logged or
 * printed and turned into false or 0 rather than thrown. The per-table SQL lives in TrackUrlTable,
 * MadsAdDao and PlayQueueTable; these methods supply the transaction and the open database. close
 * also closes the cached db and nulls it, so the next call reopens through the helper.
 */
package ads.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import ad.request.AdInfo2;
import model.AdItem;
import logging.Logger;
import ad.sdk.support.AppContext;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MadsAdDatabase extends SQLiteOpenHelper {
    public static MadsAdDatabase instance;

    public SQLiteDatabase db = null;

    /**
     * Schema version is fixed at 1; the table helper objects created here are discarded.
     */
    public MadsAdDatabase(Context context, String dbName) {
        super(context, dbName, null, 1);
        new TrackUrlTable();
        new MadsAdDao();
        new PlayQueueTable();
    }

    /**
     * Double-checked locking on the class creates one helper for "mads_ad.db". AppContext.context
     * must already be set before the first call.
     */
    public static MadsAdDatabase getInstance() {
        if (instance == null) {
            synchronized (MadsAdDatabase.class) {
                if (instance == null) {
                    instance = new MadsAdDatabase(AppContext.context, "mads_ad.db");
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for a null ad or a null or empty URL list without touching the database. The
     * insert is committed only when insertTrackUrls reports success; a false result leaves the
     * transaction unmarked, so endTransaction rolls it back.
     */
    public final synchronized boolean saveTrackUrls(AdItem ad, List<String> urls) {
        if (ad == null) {
            return false;
        }
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        try {
            this.db = getWritableDatabase();
            db.beginTransaction();
            boolean saved;
            try {
                saved = TrackUrlTable.insertTrackUrls(ad, urls, db);
                if (saved) {
                    this.db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "insertTrack Urls error", e);
                return false;
            } finally {
                this.db.endTransaction();
            }
            return saved;
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "insertTrack Urls error", e2);
            return false;
        }
    }

    /**
     * Deletes mads_ad rows matching MadsAdDao.ID_SELECTION for the one id. A SQLException in the
     * delete is swallowed and the transaction is still marked successful, so the method returns 0
     * in that case.
     */
    public final synchronized int removeNativeAd(String adId) {
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                int removeCount = 0;
                try {
                    removeCount = this.db.delete("mads_ad", MadsAdDao.ID_SELECTION, new String[]{adId});
                } catch (SQLException e) {
                    // a failed delete counts as nothing removed
                }
                this.db.setTransactionSuccessful();
                return removeCount;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove NativeAd error", e2);
        }
        return 0;
    }

    public final List<AdItem> listAllNativeAds(String positionId) {
        try {
            this.db = getReadableDatabase();
            return MadsAdDao.listNativeAds(positionId, this.db);
        } catch (Exception e) {
            Logger.error("DB.Mads.Database", "listAllNative Ad error", e);
            return Collections.emptyList();
        }
    }

    /**
     * Deletes every cached ad whose isCompleted() equals the flag, inside one transaction. The
     * count counts matching ads, not rows that deleteAd actually removed. If listing fails, an
     * empty list is used and 0 is committed and returned.
     */
    public final synchronized int clearMatchingAds(boolean completed) {
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            List<AdItem> ads;
            try {
                // While a writable connection is open, getReadableDatabase returns that same
                // object, so the read runs inside the transaction just begun.
                this.db = getReadableDatabase();
                ads = MadsAdDao.listMadsAds(this.db);
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "listCompletedMadsAds Ad error", e);
                ads = Collections.emptyList();
            }
            int removeCount = 0;
            for (AdItem ad : ads) {
                if (ad.isCompleted() == completed) {
                    MadsAdDao.deleteAd(ad.getAdId(), ad.getPlacementId(), this.db);
                    removeCount++;
                }
            }
            this.db.setTransactionSuccessful();
            return removeCount;
        } catch (Exception e) {
            Logger.error("DB.Mads.Database", "clearMadsAdCache", e);
            return 0;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Each id is deleted through MadsAdDao.deleteMadsAd. An exception on any id skips
     * setTransactionSuccessful, so deletes already made for earlier ids are rolled back too.
     */
    public final synchronized void removeMadsAds(List<String> adIds) {
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                for (String adId : adIds) {
                    MadsAdDao.deleteMadsAd(adId, this.db);
                }
                this.db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove removeMadsAds error", e2);
        }
    }

    /**
     * Each pair holds an ad and its track info string. The transaction is committed even when some
     * inserts report failure, so successful rows stay. For 3 pairs with 2 successes, those 2 rows
     * are kept and the method returns false. An empty list returns false without opening the
     * database.
     */
    public final synchronized boolean insertNativeAds(List<Pair<AdItem, String>> adInfoList) {
        if (adInfoList.isEmpty()) {
            return false;
        }
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                int insertSuccessCount = 0;
                Iterator<Pair<AdItem, String>> it = adInfoList.iterator();
                while (it.hasNext()) {
                    Pair<AdItem, String> singleAdInfo = it.next();
                    String trackInfo = (String) singleAdInfo.second;
                    if (MadsAdDao.insertNativeAd((AdItem) singleAdInfo.first, trackInfo, this.db)) {
                        insertSuccessCount++;
                    }
                }
                adInfoList.size();
                this.db.setTransactionSuccessful();
                if (insertSuccessCount == adInfoList.size()) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "insertNative error", e);
                return false;
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "insertNative error", e2);
            return false;
        }
    }

    /**
     * An empty id list returns before the database is opened; otherwise each id is removed only
     * for the given placement, all in one transaction.
     */
    public final synchronized void removeAdsByPlacement(List<String> adIds, String posId) {
        try {
            if (adIds.isEmpty()) {
                return;
            }
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                for (String adId : adIds) {
                    MadsAdDao.deleteAdForPlacement(adId, posId, this.db);
                }
                this.db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove ad error", e2);
        }
    }

    /**
     * Despite the name, deletes rows through TrackUrlTable.deleteTrackUrls for each id, all
     * committed or rolled back together.
     */
    public final synchronized void removeNativeAds(List<String> adIds) {
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                for (String adId : adIds) {
                    TrackUrlTable.deleteTrackUrls(adId, this.db);
                }
                this.db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove NativeAd error", e2);
        }
    }

    /**
     * Returns the count reported by MadsAdDao.deleteMadsAd, or 0 when opening or deleting throws,
     * in which case nothing is committed.
     */
    public final synchronized int removeMadsAd(String adId) {
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                int removeCount = MadsAdDao.deleteMadsAd(adId, this.db);
                this.db.setTransactionSuccessful();
                return removeCount;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove NativeAd error", e2);
        }
        return 0;
    }

    /**
     * Runs without an explicit transaction, so the delete commits on its own. Matching uses
     * AD_ID_SELECTION, unlike removeNativeAd, which uses ID_SELECTION. A SQLException yields 0.
     */
    public final synchronized int deleteNativeAd(String adId) {
        try {
            this.db = getWritableDatabase();
            try {
                int removeCount = 0;
                try {
                    removeCount = this.db.delete("mads_ad", MadsAdDao.AD_ID_SELECTION, new String[]{adId});
                } catch (SQLException e) {
                    // a failed delete counts as nothing removed
                }
                return removeCount;
            } catch (Exception e) {
                Logger.warn("DB.Mads.Database", e);
                return 0;
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "remove NativeAd error", e2);
            return 0;
        }
    }

    /**
     * Saves each AdInfo2 through PlayQueueTable.save with the same rule as insertNativeAds:
     * partial successes are committed, and true means every item saved.
     */
    public final synchronized boolean insertAds(List<AdInfo2> adInfoList) {
        if (adInfoList.isEmpty()) {
            return false;
        }
        try {
            this.db = getWritableDatabase();
            this.db.beginTransaction();
            try {
                int insertSuccessCount = 0;
                Iterator<AdInfo2> it = adInfoList.iterator();
                while (it.hasNext()) {
                    if (PlayQueueTable.save(it.next(), this.db)) {
                        insertSuccessCount++;
                    }
                }
                adInfoList.size();
                this.db.setTransactionSuccessful();
                if (insertSuccessCount == adInfoList.size()) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "insertNative error", e);
                return false;
            } finally {
                this.db.endTransaction();
            }
        } catch (Exception e2) {
            Logger.error("DB.Mads.Database", "insertNative error", e2);
            return false;
        }
    }

    /**
     * Opens the readable database and returns what PlayQueueTable.updatePosition reports, or false
     * if anything throws.
     */
    public final boolean queryAd(String stringNameTail, AdInfo2 adInfo) {
        try {
            this.db = getReadableDatabase();
            return PlayQueueTable.updatePosition(stringNameTail, adInfo, this.db);
        } catch (Exception e) {
            Logger.error("DB.Mads.Database", "listAllNative Ad error", e);
            return false;
        }
    }

    /**
     * After the helper closes its own connection, the cached db is closed and nulled if still
     * open, so later calls obtain a fresh connection.
     */
    @Override
    public final synchronized void close() {
        try {
            super.close();
            if (this.db != null && this.db.isOpen()) {
                this.db.close();
                this.db = null;
            }
        } catch (Exception e) {
            Logger.warn("DB.Mads.Database", e);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS offline_urls (_id INTEGER PRIMARY KEY AUTOINCREMENT,ad_id TEXT,creative_id TEXT,recv_pkg_name TEXT,timestamp LONG,track_end_date LONG,offline_track_urls TEXT )");
            db.execSQL("CREATE TABLE IF NOT EXISTS mads_ad (_id TEXT PRIMARY KEY,ad_id TEXT,placement_id TEXT,creative_id TEXT,creative_ver INTEGER,show_count INTEGER,click_count INTEGER,show_count_today TEXT,show_time LONG,source TEXT,reid TEXT,json_data TEXT )");
            db.execSQL("CREATE TABLE IF NOT EXISTS mads_ads_cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,pos_id TEXT,play_queue TEXT,position INTEGER )");
        } catch (Exception ex) {
            Logger.warn("DB.Mads.Database", ex);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {
    }

    /**
     * Drops offline_urls and mads_ad and recreates them empty. mads_ads_cache is not dropped, so
     * its rows survive and its CREATE is skipped. Any exception is ignored.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersionCode, int newVersionCode) {
        try {
            db.execSQL("drop table if exists offline_urls");
            db.execSQL("drop table if exists mads_ad");
            onCreate(db);
        } catch (Exception e) {
        }
    }
}
