/*
 * Implements the ShowDao suspend functions over the `show` table, mapping ShowEntity objects to
 * rows and back. Writes go through an insertion adapter and a shared DELETE statement, both built
 * once in the constructor. Each query acquires a fresh pooled statement per call and binds its
 * arguments before any work is scheduled. Every operation is wrapped in a Callable and handed to
 * CoroutinesRoom.execute, which runs it off the calling coroutine and resumes the continuation
 * with the result. Queries read columns by name, while the insert binds positions 1 to 6 in the
 * order of its column list.
 */
package com.jallenia.callshow.ui.func.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenia.base.data.model.ShowEntity;
import com.jallenia.callshow.ui.func.dao.ShowDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ShowDao_Impl implements ShowDao {
  /**
   * Every statement, transaction and cursor in this class runs against this database, including
   * the two helpers built from it below.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert; it binds a ShowEntity onto the INSERT OR REPLACE
   * statement from createQuery.
   */
  private final EntityInsertionAdapter<ShowEntity> __insertionAdapterOfShowEntity;

  /**
   * Reused across calls; each use acquires it and must release it afterwards so the shared
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShowByVideoId;

  public ShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowEntity = new EntityInsertionAdapter<ShowEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has no id yet does not write 0 into
        // the id column. Any other id is written as given, and REPLACE makes a row that conflicts
        // on a unique constraint be overwritten instead of failing.
        return "INSERT OR REPLACE INTO `show` (`videoId`,`videoDataStr`,`settingsType`,`filePath`,`isAlive`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowEntity value) {
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        if (value.getVideoDataStr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoDataStr());
        }
        stmt.bindLong(3, value.getSettingsType());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, the same encoding both queries below bind for isAlive.
        _tmp = value.isAlive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteShowByVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE makes `%` and `_` in a videoId act as wildcards, and SQLite's LIKE ignores ASCII
        // case, so one call can delete more than one exact match.
        final String _query = "DELETE FROM show WHERE videoId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertShow(final ShowEntity show, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite assigns to the inserted or replaced row.
          final Long _result = __insertionAdapterOfShowEntity.insertAndReturnId(show);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryHistorySettings(final boolean isAlive,
      final Continuation<? super List<ShowEntity>> continuation) {
    final String _sql = "SELECT * FROM show WHERE isAlive LIKE ?";
    // The statement comes from Room's query pool and has room for one argument. It is acquired
    // here, outside the Callable, so each call owns its own instance until the finally block
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, matching how insertShow stores isAlive.
    _tmp = isAlive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Passed to execute so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ShowEntity>>() {
      @Override
      public List<ShowEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up once by name before the loop. A missing column throws here
            // instead of producing rows with wrong fields.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoDataStr = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDataStr");
            final int _cursorIndexOfSettingsType = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsType");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfIsAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlive");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized from the row count. With no matching rows the loop never runs and the
            // caller gets an empty list, not null.
            final List<ShowEntity> _result = new ArrayList<ShowEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShowEntity _item;
              final String _tmpVideoId;
              if (_cursor.isNull(_cursorIndexOfVideoId)) {
                _tmpVideoId = null;
              } else {
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
              }
              final String _tmpVideoDataStr;
              if (_cursor.isNull(_cursorIndexOfVideoDataStr)) {
                _tmpVideoDataStr = null;
              } else {
                _tmpVideoDataStr = _cursor.getString(_cursorIndexOfVideoDataStr);
              }
              final int _tmpSettingsType;
              _tmpSettingsType = _cursor.getInt(_cursorIndexOfSettingsType);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final boolean _tmpIsAlive;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAlive);
              // Any nonzero stored value reads back as true.
              _tmpIsAlive = _tmp_1 != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item = new ShowEntity(_tmpVideoId,_tmpVideoDataStr,_tmpSettingsType,_tmpFilePath,_tmpIsAlive,_tmpId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Runs whether or not mapping throws: the cursor is closed and the statement goes back
            // to the pool, so it must not be used after this point.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteShowByVideoId(final String videoId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowByVideoId.acquire();
        int _argIndex = 1;
        // A null videoId binds NULL, and `videoId LIKE NULL` is never true in SQL, so nothing is
        // deleted.
        if (videoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction, so the statement returns to the shared slot even
          // when the delete throws.
          __preparedStmtOfDeleteShowByVideoId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryCurrentShowByType(final int type, final boolean isAlive,
      final Continuation<? super List<ShowEntity>> continuation) {
    final String _sql = "SELECT * FROM show WHERE settingsType LIKE ? and isAlive LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    final int _tmp;
    _tmp = isAlive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ShowEntity>>() {
      @Override
      public List<ShowEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoDataStr = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDataStr");
            final int _cursorIndexOfSettingsType = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsType");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfIsAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlive");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<ShowEntity> _result = new ArrayList<ShowEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShowEntity _item;
              final String _tmpVideoId;
              if (_cursor.isNull(_cursorIndexOfVideoId)) {
                _tmpVideoId = null;
              } else {
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
              }
              final String _tmpVideoDataStr;
              if (_cursor.isNull(_cursorIndexOfVideoDataStr)) {
                _tmpVideoDataStr = null;
              } else {
                _tmpVideoDataStr = _cursor.getString(_cursorIndexOfVideoDataStr);
              }
              final int _tmpSettingsType;
              _tmpSettingsType = _cursor.getInt(_cursorIndexOfSettingsType);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final boolean _tmpIsAlive;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAlive);
              _tmpIsAlive = _tmp_1 != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item = new ShowEntity(_tmpVideoId,_tmpVideoDataStr,_tmpSettingsType,_tmpFilePath,_tmpIsAlive,_tmpId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: this DAO declares no extra classes that it depends on.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
