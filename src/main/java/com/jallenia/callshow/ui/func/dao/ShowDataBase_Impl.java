/*
 * Room database implementation for the single table show. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops, opens and validates that table at schema version 1, and wraps it
 * in a SupportSQLiteOpenHelper from the configured factory. The invalidation tracker watches the
 * show table. clearAllTables empties it inside a transaction. showDao hands out one lazily created
 * ShowDao_Impl shared by every caller.
 */
package com.jallenia.callshow.ui.func.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.6.1 looks this class up by name (ShowDataBase_Impl) for ShowDataBase; written in the form
 * room-compiler generates, for the one table "show" of ShowEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowDataBase_Impl extends ShowDataBase {
  // volatile so the unlocked first read in showDao sees an instance fully published under the
  // lock.
  private volatile ShowDao _showDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version; RoomOpenHelper compares it with the file's stored version
    // to choose between creating the schema and running a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types, nullability and the id primary key here must match what
        // onValidateSchema expects, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `show` (`videoId` TEXT NOT NULL, `videoDataStr` TEXT NOT NULL, `settingsType` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `isAlive` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table records the identity hash, which RoomOpenHelper checks on every open
        // to tell whether the file was built from this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c3c398d2c58f81fd410b77ad415bb78')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached only on a destructive migration; every registered callback is told after the
        // table is dropped, and createAllTables then rebuilds it.
        db.execSQL("DROP TABLE IF EXISTS `show`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, after createAllTables, when a new database file is created; it forwards to
        // the callbacks registered on the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database and invalidation tracker are set up before user callbacks run, so
        // those callbacks can already query through Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; the schema here declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected columns. Each Column gives name, affinity, NOT NULL flag and
        // primary-key position, and only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsShow = new HashMap<String, TableInfo.Column>(6);
        _columnsShow.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShow.put("videoDataStr", new TableInfo.Column("videoDataStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShow.put("settingsType", new TableInfo.Column("settingsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShow.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShow.put("isAlive", new TableInfo.Column("isAlive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoShow = new TableInfo("show", _columnsShow, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read inspects the real table. equals compares columns, foreign keys and
        // indices, so any difference in name, type, nullability or key fails validation.
        final TableInfo _existingShow = TableInfo.read(db, "show");
        if (!_infoShow.equals(_existingShow)) {
          // A failed result makes RoomOpenHelper throw IllegalStateException carrying this
          // Expected/Found text.
          return new RoomOpenHelper.ValidationResult(false, "show(com.jallenia.base.data.model.ShowEntity).\n"
                  + " Expected:\n" + _infoShow + "\n"
                  + " Found:\n" + _existingShow);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c3c398d2c58f81fd410b77ad415bb78", "5c3c398d2c58f81fd410b77ad415bb78");
    // The helper receives the configured file name; a null name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker follows only the show table by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "show");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE does not throw, so a failure rolls
      // the transaction back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `show`");
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends. The checkpoint then flushes the WAL into
      // the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is only compacted when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converter classes ShowDao_Impl depends on, which Room checks against the
    // converters given to the builder.
    _typeConvertersMap.put(ShowDao.class, ShowDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this and getAutoMigrations return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ShowDao showDao() {
    // Double-checked locking: the lock is taken only until the first ShowDao_Impl exists, and
    // every later call returns that same instance.
    if (_showDao != null) {
      return _showDao;
    } else {
      synchronized (this) {
        if (_showDao == null) {
          _showDao = new ShowDao_Impl(this);
        }
        return _showDao;
      }
    }
  }
}
