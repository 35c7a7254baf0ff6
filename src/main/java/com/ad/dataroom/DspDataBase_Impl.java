/*
 * Concrete DspDataBase that Room's database builder loads by the _Impl suffix. It supplies the
 * SQLite open helper, the invalidation tracker and the single DspDao. createOpenHelper wraps a
 * RoomOpenHelper delegate around the configured helper factory. That delegate creates dsp_table
 * and dsp_show_table, records the schema identity hash, checks existing tables against DspData and
 * DspShowData, and forwards create, open and destructive-migration events to registered callbacks.
 * clearAllTables empties both tables in one transaction, and getDao lazily builds one DspDaoImpl
 * per database instance.
 */
package com.ad.dataroom;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dsp.DspDao;
import dsp.DspDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DspDataBase_Impl extends DspDataBase {
  // volatile, so the double-checked locking in getDao hands a fully built DAO to other threads.
  private volatile DspDao _dspDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and must equal the version in
    // DspDataBase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column lists must match the maps in onValidateSchema and the entity fields. IF NOT
        // EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dsp_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dsp_resource_id` TEXT, `advert_type` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dsp_show_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dsp_resource_id` TEXT, `show_date` INTEGER NOT NULL, `show_times` INTEGER NOT NULL, `show_minute` INTEGER NOT NULL, `show_hour_times` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash under the fixed id 42. When the database
        // opens, RoomOpenHelper compares it with the hash passed below to detect a schema that no
        // longer matches the code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f77a0d72146d8406c1a219ce2248c617')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration. After both tables are dropped, each registered
        // callback receives onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `dsp_table`");
        _db.execSQL("DROP TABLE IF EXISTS `dsp_show_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection in mDatabase and starts invalidation tracking on it before the
        // user callbacks run, so their onOpen already sees a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is given as name, SQL type, NOT NULL flag, primary key position (1 for id, 0
        // for the others) and default value. The expected TableInfo is then compared with what
        // TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsDspTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDspTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspTable.put("dsp_resource_id", new TableInfo.Column("dsp_resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspTable.put("advert_type", new TableInfo.Column("advert_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspTable.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDspTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDspTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDspTable = new TableInfo("dsp_table", _columnsDspTable, _foreignKeysDspTable, _indicesDspTable);
        final TableInfo _existingDspTable = TableInfo.read(_db, "dsp_table");
        // Any difference, such as a renamed column or a changed nullability, returns a failed
        // result that prints the expected and the found schema, and Room then refuses to open the
        // database.
        if (!_infoDspTable.equals(_existingDspTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dsp_table(com.ad.dataroom.DspData).\n"
                  + " Expected:\n" + _infoDspTable + "\n"
                  + " Found:\n" + _existingDspTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDspShowTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDspShowTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspShowTable.put("dsp_resource_id", new TableInfo.Column("dsp_resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspShowTable.put("show_date", new TableInfo.Column("show_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspShowTable.put("show_times", new TableInfo.Column("show_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspShowTable.put("show_minute", new TableInfo.Column("show_minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDspShowTable.put("show_hour_times", new TableInfo.Column("show_hour_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDspShowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDspShowTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDspShowTable = new TableInfo("dsp_show_table", _columnsDspShowTable, _foreignKeysDspShowTable, _indicesDspShowTable);
        final TableInfo _existingDspShowTable = TableInfo.read(_db, "dsp_show_table");
        if (!_infoDspShowTable.equals(_existingDspShowTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dsp_show_table(com.ad.dataroom.DspShowData).\n"
                  + " Expected:\n" + _infoDspShowTable + "\n"
                  + " Found:\n" + _existingDspShowTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f77a0d72146d8406c1a219ce2248c617", "f252af89869edef924bdd926ea4fd712");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The callback built above is attached to the helper, so the create, open and validation hooks
    // run whenever the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two entity
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dsp_table","dsp_show_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed, because
    // deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dsp_table`");
      _db.execSQL("DELETE FROM `dsp_show_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even after a failed delete. VACUUM is skipped
      // while a transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DspDao getDao() {
    // Once the DAO exists, this path returns it without locking. The second null check inside the
    // lock stops two threads from each creating a DAO.
    if (_dspDao != null) {
      return _dspDao;
    } else {
      synchronized(this) {
        if(_dspDao == null) {
          _dspDao = new DspDaoImpl(this);
        }
        return _dspDao;
      }
    }
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DspDao is listed with an empty list, so it needs no type converters.
    _typeConvertersMap.put(DspDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are declared, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }
}
