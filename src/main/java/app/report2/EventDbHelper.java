/*
 * Opens a version 1 SQLite database with the given name and keeps name/key/value settings in its
 * adsettings table. SQLiteOpenHelper runs onCreate, which creates the table, the first time the
 * database is opened. insertSetting checks its arguments and hands the writable database to
 * SettingsTable.saveSetting.
 */
package app.report2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class EventDbHelper extends SQLiteOpenHelper {
    public static EventDbHelper instance;

    public EventDbHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        new SettingsTable();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The primary key (setting_name, setting_key) allows one row per name and key pair.
            db.execSQL("CREATE TABLE IF NOT EXISTS adsettings (setting_name TEXT,setting_key TEXT, setting_value TEXT, PRIMARY KEY(setting_name,setting_key))");
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns false without opening the database when any argument is null or empty, and also
     * false if opening or saving throws. Being synchronized, calls on one helper run one at a
     * time.
     */
    public final synchronized boolean insertSetting(String settingName, String settingKey, String settingValue) {
        if (!TextUtils.isEmpty(settingName) && !TextUtils.isEmpty(settingKey) && !TextUtils.isEmpty(settingValue)) {
            try {
                return SettingsTable.saveSetting(getWritableDatabase(), settingName, settingKey, settingValue);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

}
