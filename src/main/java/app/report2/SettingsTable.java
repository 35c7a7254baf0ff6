package app.report2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** The "adsettings" table of EventDbHelper: one value per (setting_name, setting_key). */
public class SettingsTable {

    public static boolean saveSetting(SQLiteDatabase db, String settingName, String settingKey, String settingValue) {
        ContentValues values = new ContentValues();
        values.put("setting_name", settingName);
        values.put("setting_key", settingKey);
        values.put("setting_value", settingValue);
        return db.insertWithOnConflict("adsettings", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
