/*
 * Room data access for the status table, which holds an integer id, an application version string
 * and five nullable integer columns. The constructor builds an insert-or-replace adapter and a
 * reusable delete-all statement on the shared RoomDatabase. insert and deleteAll run their writes
 * in a transaction through CoroutinesRoom.execute. getAll reads the table and maps only its first
 * row into a StatusEntity, or returns null when the table is empty.
 */
package net.pelnoria.data.db.status;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatusDao_Impl implements StatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatusEntity> __insertionAdapterOfStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusEntity = new EntityInsertionAdapter<StatusEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is deleted and replaced by this
        // one, instead of the insert failing.
        return "INSERT OR REPLACE INTO `status` (`id`,`applicationVersion`,`compatibility`,`horoscope`,`moon`,`sign`,`natal`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StatusEntity entity) {
        // id is a primitive, so it is always bound as a number and never as NULL.
        statement.bindLong(1, entity.getIdValue());
        if (entity.getApplicationVersionText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getApplicationVersionText());
        }
        // Each Integer getter may return null, which is stored as SQL NULL rather than 0. getAll
        // can then tell an unset column apart from zero.
        if (entity.getCompatibilityValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCompatibilityValue());
        }
        if (entity.getHoroscopeValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getHoroscopeValue());
        }
        if (entity.getMoonValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMoonValue());
        }
        if (entity.getSignValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSignValue());
        }
        if (entity.getNatalValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNatalValue());
        }
      }
    };
    // Compiled once and shared through acquire and release, so every use must release it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM status";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StatusEntity status, final Continuation<? super Unit> continuation) {
    // Passing true runs the insert as a transactional write. If the adapter throws, endTransaction
    // rolls it back without marking success.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStatusEntity.insert(status);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // pooled statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super StatusEntity> continuation) {
    // The query has no WHERE or ORDER BY, so if the table holds several rows, the query does not
    // fix which one comes first.
    final String _sql = "Select * From status";
    // Acquired with zero bind arguments. The pooled query is released in the finally block once
    // mapping is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine can abort the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StatusEntity>() {
      @Override
      public StatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name decouples the mapping from the column order of SELECT *. A
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApplicationVersionText = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationVersion");
          final int _cursorIndexOfCompatibilityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "compatibility");
          final int _cursorIndexOfHoroscopeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "horoscope");
          final int _cursorIndexOfMoonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moon");
          final int _cursorIndexOfSignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfNatalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "natal");
          final StatusEntity _result;
          // An empty table yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read without a null check, unlike the other six columns.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpApplicationVersionText;
            if (_cursor.isNull(_cursorIndexOfApplicationVersionText)) {
              _tmpApplicationVersionText = null;
            } else {
              _tmpApplicationVersionText = _cursor.getString(_cursorIndexOfApplicationVersionText);
            }
            // getInt cannot return null, so isNull is checked first. For example, a NULL
            // compatibility column gives a null compatibilityValue instead of 0.
            final Integer _tmpCompatibilityValue;
            if (_cursor.isNull(_cursorIndexOfCompatibilityValue)) {
              _tmpCompatibilityValue = null;
            } else {
              _tmpCompatibilityValue = _cursor.getInt(_cursorIndexOfCompatibilityValue);
            }
            final Integer _tmpHoroscopeValue;
            if (_cursor.isNull(_cursorIndexOfHoroscopeValue)) {
              _tmpHoroscopeValue = null;
            } else {
              _tmpHoroscopeValue = _cursor.getInt(_cursorIndexOfHoroscopeValue);
            }
            final Integer _tmpMoonValue;
            if (_cursor.isNull(_cursorIndexOfMoonValue)) {
              _tmpMoonValue = null;
            } else {
              _tmpMoonValue = _cursor.getInt(_cursorIndexOfMoonValue);
            }
            final Integer _tmpSignValue;
            if (_cursor.isNull(_cursorIndexOfSignValue)) {
              _tmpSignValue = null;
            } else {
              _tmpSignValue = _cursor.getInt(_cursorIndexOfSignValue);
            }
            final Integer _tmpNatalValue;
            if (_cursor.isNull(_cursorIndexOfNatalValue)) {
              _tmpNatalValue = null;
            } else {
              _tmpNatalValue = _cursor.getInt(_cursorIndexOfNatalValue);
            }
            _result = new StatusEntity(_tmpId,_tmpApplicationVersionText,_tmpCompatibilityValue,_tmpHoroscopeValue,_tmpMoonValue,_tmpSignValue,_tmpNatalValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs on every path, so the cursor and the pooled query are released even if
          // the constructor or getInt throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps directly to an int, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
