/*
 * Declares the Room queries and inserts for two tables, dsp_table and dsp_show_table, which
 * DspDaoImpl implements. Both inserts replace a row whose key clashes with the new one and return
 * the row id; the lookups read by resource id, by show date, or by both.
 */
package dsp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;

import java.util.List;

@Dao
public interface DspDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDspData(DspData dspData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDspShowData(DspShowData dspShowData);

    @Query("SELECT * FROM dsp_show_table WHERE show_date = :showDate")
    List<DspShowData> getShowsByDate(long showDate);

    @Query("SELECT * FROM dsp_table")
    List<DspData> getAll();

    @Query("SELECT * FROM dsp_table WHERE dsp_resource_id = :dspResourceId")
    DspData findByResourceId(String dspResourceId);

    /**
     * Only rows that match both the date and the resource id count; the implementation returns the
     * first such row, or null when none matches.
     */
    @Query("SELECT * FROM dsp_show_table WHERE show_date = :showDate AND dsp_resource_id = :dspResourceId")
    DspShowData findShowByResourceAndDate(String dspResourceId, long showDate);

}
