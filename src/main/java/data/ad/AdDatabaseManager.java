package data.ad;

import androidx.room.Room;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;

import java.util.List;

import ad.sdk.support.AppContext;
import logging.Logger;
import task.TaskExecutor;

/**
 * The app's ad units (AdManagerConfig's list) and their database: init keeps the list and, in the background,
 * stores each unit that the database lacks and gives the others their stored last show time.
 */
public class AdDatabaseManager {
    private static final AdDatabaseManager INSTANCE = new AdDatabaseManager();

    public volatile List<AdEntity> adList;
    public volatile AdDao dao;

    public static AdDatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(final List<AdEntity> adEntities, String dbName) {
        adList = adEntities;
        if (dao == null) {
            dao = Room.databaseBuilder(AppContext.context, AdDataBase.class, dbName).build().getDao();
        }
        TaskExecutor.execute(() -> {
            for (AdEntity entity : adEntities) {
                AdData stored = dao.findByAdUnitId(entity.getAdUnitId());
                if (stored == null) {
                    dao.insertAd(entity.getAdData());
                } else {
                    entity.setAdData(stored);
                    entity.setLastShowTime(stored.getLastShowTime());
                }
            }
            Logger.log("AdDatabaseManager", "#init ad units = " + dao.getAllAds().size());
        });
    }
}
