/*
 * Room's implementation of AdDao, which turns each DAO method into SQLite work on the database
 * given to the constructor. The constructor builds one insertion adapter per table. Both insert
 * methods run their adapter inside a transaction and return the new row id. Each read method takes
 * a pooled statement, binds its arguments and runs it through DBUtil.query. It then maps cursor
 * columns, found by name, onto AdData or AdShowData objects. The cursor is closed and the
 * statement released in a finally block, so both are freed even when mapping throws.
 */
package data.ad;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ad.database.entity.AdData;
import com.ad.database.entity.AdShowData;

import java.util.ArrayList;
import java.util.List;

public final class AdDao_Impl implements AdDao {
  /**
   * Every query, transaction and insertion adapter goes through this one database.
   */
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<AdData> __insertionAdapterOfAdData;
  public final EntityInsertionAdapter<AdShowData> __insertionAdapterOfAdShowData;
  public AdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL and the binding order for ad_table inserts are defined together here and must stay
    // in step.
    this.__insertionAdapterOfAdData = new EntityInsertionAdapter<AdData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an AdData whose id is still 0 gets a fresh
        // row id from SQLite. A nonzero id targets that row, and OR REPLACE overwrites it.
        return "INSERT OR REPLACE INTO `ad_table` (`id`,`ad_unit_id`,`ad_type`,`ad_show_type`,`banner_height`,`last_show_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdData entity) {
        // Bind positions follow the column list in createQuery: 1 id, 2 ad_unit_id, 3 ad_type, 4
        // ad_show_type, 5 banner_height, 6 last_show_time. Reordering either side stores values in
        // the wrong columns.
        stmt.bindLong(1, entity.id);
        // A null unit id is stored as SQL NULL, because bindString rejects null.
        if (entity.getAdUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAdUnitId());
        }
        stmt.bindLong(3, entity.getAdType());
        stmt.bindLong(4, entity.getAdShowType());
        stmt.bindLong(5, entity.getBannerHeight());
        stmt.bindLong(6, entity.getLastShowTime());
      }
    };
    this.__insertionAdapterOfAdShowData = new EntityInsertionAdapter<AdShowData>(__db) {
      @Override
      public String createQuery() {
        // The same id rule as ad_table: an id of 0 lets SQLite assign one.
        return "INSERT OR REPLACE INTO `ad_show_table` (`id`,`ad_unit_id`,`show_date`,`show_times`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdShowData entity) {
        // Positions match the column list above: 1 id, 2 ad_unit_id, 3 show_date, 4 show_times.
        stmt.bindLong(1, entity.id);
        if (entity.getAdUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAdUnitId());
        }
        stmt.bindLong(3, entity.showDate);
        stmt.bindLong(4, entity.showTimes);
      }
    };
  }

  @Override
  public Long insertAd(final AdData ad) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With REPLACE, SQLite deletes the conflicting row and
      // then writes the new one.
      final Long _result = __insertionAdapterOfAdData.insertAndReturnId(ad);
      // Without this mark, endTransaction rolls the insert back. An exception from the adapter
      // skips it, so a failed insert is undone.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdData findByAdUnitId(final String adUnitId) {
    final String _sql = "SELECT * FROM ad_table WHERE ad_unit_id = ?";
    // A pooled statement sized for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null adUnitId binds NULL, and SQL equality with NULL is never true, so the query then
    // finds no row and returns null.
    if (adUnitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adUnitId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_unit_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfAdShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_show_type");
      final int _cursorIndexOfBannerHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      final AdData _result;
      // Only the first matching row is mapped. Later rows with the same ad_unit_id are ignored,
      // and no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new AdData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        _result.setAdUnitId(_tmpAdUnitId);
        _result.setAdType(_cursor.getInt(_cursorIndexOfAdType));
        _result.setAdShowType(_cursor.getInt(_cursorIndexOfAdShowType));
        _result.setBannerHeight(_cursor.getInt(_cursorIndexOfBannerHeight));
        _result.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdData> getAllAds() {
    final String _sql = "SELECT * FROM ad_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_unit_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfAdShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_show_type");
      final int _cursorIndexOfBannerHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      // Presized to the row count. An empty table yields an empty list, not null.
      final List<AdData> _result = new ArrayList<AdData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdData _item;
        _item = new AdData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        _item.setAdUnitId(_tmpAdUnitId);
        _item.setAdType(_cursor.getInt(_cursorIndexOfAdType));
        _item.setAdShowType(_cursor.getInt(_cursorIndexOfAdShowType));
        _item.setBannerHeight(_cursor.getInt(_cursorIndexOfBannerHeight));
        _item.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastAdId() {
    // The largest id in ad_table.
    final String _sql = "SELECT id FROM ad_table ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields 0 rather than null or an exception.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insertShow(final AdShowData show) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same transaction pattern as insertAd, applied to ad_show_table.
      final Long _result = __insertionAdapterOfAdShowData.insertAndReturnId(show);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdShowData> getShowsByDate(final int showDate) {
    final String _sql = "SELECT * FROM ad_show_table WHERE show_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // show_date is an int, so it is bound as a long with no null case.
    _statement.bindLong(_argIndex, showDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_unit_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
      // No rows for the date gives an empty list.
      final List<AdShowData> _result = new ArrayList<AdShowData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdShowData _item;
        _item = new AdShowData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        _item.setAdUnitId(_tmpAdUnitId);
        _item.showDate = _cursor.getInt(_cursorIndexOfShowDate);
        _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdShowData findShowByUnitAndDate(final String adUnitId, final int showDate) {
    final String _sql = "SELECT * FROM ad_show_table WHERE show_date = ? AND ad_unit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL names show_date first, so showDate binds to slot 1 and adUnitId to slot 2, the
    // reverse of the parameter order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showDate);
    _argIndex = 2;
    // A null adUnitId binds NULL, which matches no row, so the method returns null.
    if (adUnitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adUnitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_unit_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
      final AdShowData _result;
      // As in findByAdUnitId, only the first match is mapped and no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new AdShowData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        _result.setAdUnitId(_tmpAdUnitId);
        _result.showDate = _cursor.getInt(_cursorIndexOfShowDate);
        _result.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
