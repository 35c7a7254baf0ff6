package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import adinfo.AdInfo;

/** The apps' ad infos, one row a package (FlushTask saves, SettingsSaveTask looks up). */
public class AdDatabase extends SQLiteOpenHelper {
    private static volatile AdDatabase instance;

    private AdDatabase(Context context) {
        super(context, "ad_info.db", null, 1);
    }

    public static AdDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDatabase.class) {
                if (instance == null) {
                    instance = new AdDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_info (package_name TEXT PRIMARY KEY, info TEXT, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void save(AdInfo info) {
        ContentValues v = new ContentValues();
        v.put("package_name", info.packageName);
        v.put("info", info.info);
        v.put("update_time", info.updateTime);
        getWritableDatabase().insertWithOnConflict("ad_info", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized AdInfo find(String packageName) {
        try (Cursor c = getReadableDatabase().query("ad_info", null, "package_name=?", new String[]{packageName == null ? "" : packageName}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            AdInfo info = new AdInfo(c.getString(0), c.getString(1));
            info.updateTime = c.getLong(2);
            return info;
        }
    }
}
