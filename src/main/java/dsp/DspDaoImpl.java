/*
 * Implements DspDao with Room's runtime classes. Each insert runs a prepared INSERT OR REPLACE
 * inside its own transaction, and each query binds its arguments to a pooled statement, walks the
 * cursor and copies each column into a new DspData or DspShowData. The two insertion adapters are
 * built once in the constructor on the same database and reused by every insert call. Every query
 * closes its cursor and releases its statement in a finally block, so a read that throws still
 * frees both.
 */
package dsp;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;

import java.util.ArrayList;
import java.util.List;

public final class DspDaoImpl implements DspDao {
  /**
   * The database every method runs on; both insertion adapters are bound to it in the constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DspData> __insertionAdapterOfDspData;

  public final EntityInsertionAdapter<DspShowData> __insertionAdapterOfDspShowData;

  public DspDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match bind's indexes 1 to 4, or values land in the
    // wrong columns.
    this.__insertionAdapterOfDspData = new EntityInsertionAdapter<DspData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero id into NULL, so the database assigns the id rather than storing 0;
        // a nonzero id makes OR REPLACE overwrite the row that has that id.
        return "INSERT OR REPLACE INTO `dsp_table` (`id`,`dsp_resource_id`,`advert_type`,`last_show_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DspData value) {
        stmt.bindLong(1, value.id);
        // A null resource id is bound with bindNull instead of being passed to bindString, and is
        // stored as SQL NULL.
        if (value.getDspResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDspResourceId());
        }
        stmt.bindLong(3, value.getAdType());
        stmt.bindLong(4, value.getLastShowTime());
      }
    };
    this.__insertionAdapterOfDspShowData = new EntityInsertionAdapter<DspShowData>(__db) {
      @Override
      public String createQuery() {
        // Same zero-id rule as dsp_table; the six columns are bound below in exactly this order.
        return "INSERT OR REPLACE INTO `dsp_show_table` (`id`,`dsp_resource_id`,`show_date`,`show_times`,`show_minute`,`show_hour_times`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DspShowData value) {
        stmt.bindLong(1, value.id);
        if (value.getDspResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDspResourceId());
        }
        stmt.bindLong(3, value.showDate);
        stmt.bindLong(4, value.showTimes);
        // The showStartMinute field goes to the show_minute column; the reads in the queries must
        // keep the same pairing.
        stmt.bindLong(5, value.showStartMinute);
        stmt.bindLong(6, value.showHourTimes);
      }
    };
  }

  @Override
  public Long insertDspData(DspData dspData) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if insertAndReturnId throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // Gives the row id SQLite reports for the inserted row.
      Long _result = __insertionAdapterOfDspData.insertAndReturnId(dspData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertDspShowData(DspShowData dspShowData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as insertDspData, using the show-table adapter.
      Long _result = __insertionAdapterOfDspShowData.insertAndReturnId(dspShowData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DspShowData> getShowsByDate(long showDate) {
    final String _sql = "SELECT * FROM dsp_show_table WHERE show_date = ?";
    // Borrows a pooled statement with one argument slot; it is released in finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showDate);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDspResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp_resource_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
      final int _cursorIndexOfShowStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "show_minute");
      final int _cursorIndexOfShowHourTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hour_times");
      // Sized to the row count; a date with no rows yields an empty list, never null.
      final List<DspShowData> _result = new ArrayList<DspShowData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DspShowData _item;
        _item = new DspShowData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDspResourceId;
        // A NULL column becomes a null id instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfDspResourceId)) {
          _tmpDspResourceId = null;
        } else {
          _tmpDspResourceId = _cursor.getString(_cursorIndexOfDspResourceId);
        }
        _item.setDspResourceId(_tmpDspResourceId);
        _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
        _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        // The show_minute column fills showStartMinute, mirroring the bind in the show-table
        // adapter.
        _item.showStartMinute = _cursor.getLong(_cursorIndexOfShowStartMinute);
        _item.showHourTimes = _cursor.getInt(_cursorIndexOfShowHourTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DspData> getAll() {
    final String _sql = "SELECT * FROM dsp_table";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDspResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp_resource_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "advert_type");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      // Collects every row in the order SQLite returns them, since the query has no ORDER BY.
      final List<DspData> _result = new ArrayList<DspData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DspData _item;
        _item = new DspData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDspResourceId;
        if (_cursor.isNull(_cursorIndexOfDspResourceId)) {
          _tmpDspResourceId = null;
        } else {
          _tmpDspResourceId = _cursor.getString(_cursorIndexOfDspResourceId);
        }
        _item.setDspResourceId(_tmpDspResourceId);
        _item.setAdType(_cursor.getInt(_cursorIndexOfAdType));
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
  public DspData findByResourceId(String dspResourceId) {
    final String _sql = "SELECT * FROM dsp_table WHERE dsp_resource_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and `= NULL` is never true in SQL, so this call then finds no row
    // and returns null.
    if (dspResourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dspResourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDspResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp_resource_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "advert_type");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      final DspData _result;
      // Only the first row is read; further matches are ignored, and no rows gives null.
      if (_cursor.moveToFirst()) {
        _result = new DspData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDspResourceId;
        if (_cursor.isNull(_cursorIndexOfDspResourceId)) {
          _tmpDspResourceId = null;
        } else {
          _tmpDspResourceId = _cursor.getString(_cursorIndexOfDspResourceId);
        }
        _result.setDspResourceId(_tmpDspResourceId);
        _result.setAdType(_cursor.getInt(_cursorIndexOfAdType));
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
  public DspShowData findShowByResourceAndDate(String dspResourceId, long showDate) {
    final String _sql = "SELECT * FROM dsp_show_table WHERE show_date = ? AND dsp_resource_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders follow the SQL text, show_date first and resource id second, the reverse of the
    // parameter order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showDate);
    _argIndex = 2;
    if (dspResourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dspResourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDspResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp_resource_id");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
      final int _cursorIndexOfShowStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "show_minute");
      final int _cursorIndexOfShowHourTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hour_times");
      final DspShowData _result;
      // Same first-row-or-null rule as findByResourceId.
      if (_cursor.moveToFirst()) {
        _result = new DspShowData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDspResourceId;
        if (_cursor.isNull(_cursorIndexOfDspResourceId)) {
          _tmpDspResourceId = null;
        } else {
          _tmpDspResourceId = _cursor.getString(_cursorIndexOfDspResourceId);
        }
        _result.setDspResourceId(_tmpDspResourceId);
        _result.showDate = _cursor.getLong(_cursorIndexOfShowDate);
        _result.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _result.showStartMinute = _cursor.getLong(_cursorIndexOfShowStartMinute);
        _result.showHourTimes = _cursor.getInt(_cursorIndexOfShowHourTimes);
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
