/*
 * Declares the Room queries for two tables: ad_table, one row per ad unit with its type, display
 * settings and last show time, and ad_show_table, with a show count per ad unit per date. Both
 * inserts replace a conflicting row and return a row id.
 */
package data.ad;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AdDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAd(com.ad.database.entity.AdData ad);
    
    @Query("SELECT * FROM ad_table WHERE ad_unit_id = :adUnitId")
    com.ad.database.entity.AdData findByAdUnitId(String adUnitId);
    
    @Query("SELECT * FROM ad_table")
    List<com.ad.database.entity.AdData> getAllAds();
    
    /**
     * Only the id column is read.
     */
    @Query("SELECT id FROM ad_table ORDER BY id DESC LIMIT 1")
    long getLastAdId();
    
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertShow(com.ad.database.entity.AdShowData show);
    
    @Query("SELECT * FROM ad_show_table WHERE show_date = :showDate")
    List<com.ad.database.entity.AdShowData> getShowsByDate(int showDate);
    
    /**
     * Returns one row, or null if there is none.
     */
    @Query("SELECT * FROM ad_show_table WHERE show_date = :showDate AND ad_unit_id = :adUnitId")
    com.ad.database.entity.AdShowData findShowByUnitAndDate(String adUnitId, int showDate);
}
