package app.ad.event;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ad.sdk.support.AppContext;

/**
 * The ad self-checker's event store: the "events" table of stats events (name, label, value and up to 32
 * parameter pairs) that EventStore reads. adChoiceEnabled is the cloud "ac_on"/"ac_off" switch.
 */
public class EventDatabase extends SQLiteOpenHelper {
    public static volatile boolean adChoiceEnabled;
    private static EventDatabase instance;

    public SQLiteDatabase database;

    private EventDatabase() {
        super(AppContext.context, "ad_events.db", null, 1);
    }

    public static synchronized EventDatabase getInstance() {
        if (instance == null) {
            instance = new EventDatabase();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " time INTEGER, commit_id TEXT, sn INTEGER, type INTEGER, name TEXT, label TEXT, value INTEGER");
        for (int i = 1; i <= 32; i++) {
            sql.append(", name").append(i).append(" TEXT, value").append(i).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
