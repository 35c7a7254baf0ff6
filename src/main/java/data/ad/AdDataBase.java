package data.ad;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ad.database.entity.AdData;
import com.ad.database.entity.AdShowData;

/** The app's ad-unit database (tables ad_table and ad_show_table), opened by AdDatabaseManager. */
@Database(entities = {AdData.class, AdShowData.class}, version = 1, exportSchema = false)
public abstract class AdDataBase extends RoomDatabase {
    public abstract AdDao getDao();
}
