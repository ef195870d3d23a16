/*
 * Room data access for the sign_match table, whose rows hold a sign key, three text columns and
 * three boolean flags stored as 0 or 1. The constructor builds three SQL helpers on one
 * RoomDatabase: an insert-or-replace adapter, an update adapter that matches on sign, and a
 * reusable delete-all statement. insert runs synchronously, while update, deleteAll and findBySign
 * pass a Callable to CoroutinesRoom.execute along with the caller's Continuation. findBySign maps
 * at most one row back into a SignMatchEntity, or returns null when no row matches.
 */
package net.pelnoria.data.db.signmatch;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class SignMatchDao_Impl implements SignMatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SignMatchEntity> __insertionAdapterOfSignMatchEntity;

  private final EntityDeletionOrUpdateAdapter<SignMatchEntity> __updateAdapterOfSignMatchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SignMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven entity fields in the column order of the INSERT. With OR REPLACE, a row that
    // conflicts on a unique key is deleted and this one is written, so every column takes the
    // entity's values, including any flag that is false.
    this.__insertionAdapterOfSignMatchEntity = new EntityInsertionAdapter<SignMatchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sign_match` (`sign`,`relationshipSign`,`businessSign`,`moneySign`,`relationshipSignClicked`,`businessSignClicked`,`moneySignClicked`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SignMatchEntity entity) {
        if (entity.getSignText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSignText());
        }
        if (entity.getRelationshipSignText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRelationshipSignText());
        }
        if (entity.getBusinessSignText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusinessSignText());
        }
        if (entity.getMoneySignText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMoneySignText());
        }
        // Booleans are stored as integers, true as 1 and false as 0. findBySign reads any nonzero
        // value back as true.
        final int _tmp = entity.isRelationshipSignClickedFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isBusinessSignClickedFlag() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isMoneySignClickedFlag() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    // Uses the same seven bindings as the insert, plus an eighth parameter for the WHERE clause.
    // UPDATE OR ABORT aborts this statement if it violates a constraint.
    this.__updateAdapterOfSignMatchEntity = new EntityDeletionOrUpdateAdapter<SignMatchEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sign_match` SET `sign` = ?,`relationshipSign` = ?,`businessSign` = ?,`moneySign` = ?,`relationshipSignClicked` = ?,`businessSignClicked` = ?,`moneySignClicked` = ? WHERE `sign` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SignMatchEntity entity) {
        if (entity.getSignText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSignText());
        }
        if (entity.getRelationshipSignText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRelationshipSignText());
        }
        if (entity.getBusinessSignText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusinessSignText());
        }
        if (entity.getMoneySignText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMoneySignText());
        }
        final int _tmp = entity.isRelationshipSignClickedFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isBusinessSignClickedFlag() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isMoneySignClickedFlag() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // Parameter 8 is the WHERE key and has the same value as parameter 1. An update therefore
        // never changes which sign a row has, and an entity whose sign has no row changes nothing.
        if (entity.getSignText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSignText());
        }
      }
    };
    // This statement is compiled once and handed out through acquire and release, so deleteAll
    // must release it on every path.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sign_match";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SignMatchEntity signMatch) {
    // Fails fast when called from inside a Room suspending transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignMatchEntity.insert(signMatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final SignMatchEntity signMatch, final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom.execute to run the Callable as a transactional write. The
    // Continuation is then resumed with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for one entity. Its affected-row count is discarded, so a sign
          // with no stored row is not reported to the caller.
          __updateAdapterOfSignMatchEntity.handle(signMatch);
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
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction. This returns it to the pool even when the delete throws.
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
  public Object findBySign(final String value, final Continuation<? super SignMatchEntity> continuation) {
    // In SQLite, == tests equality. Binding a null value matches no rows, because NULL never
    // compares equal, so findBySign(null) returns null.
    final String _sql = "Select * From sign_match Where sign == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // The cancellation signal lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SignMatchEntity>() {
      @Override
      public SignMatchEntity call() throws Exception {
        // Columns are looked up by name, so the mapping does not depend on the column order of
        // SELECT *. A missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfRelationshipSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipSign");
          final int _cursorIndexOfBusinessSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "businessSign");
          final int _cursorIndexOfMoneySignText = CursorUtil.getColumnIndexOrThrow(_cursor, "moneySign");
          final int _cursorIndexOfRelationshipSignClickedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipSignClicked");
          final int _cursorIndexOfBusinessSignClickedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "businessSignClicked");
          final int _cursorIndexOfMoneySignClickedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "moneySignClicked");
          final SignMatchEntity _result;
          // Only the first row is read. Extra matches are ignored, and an empty result yields
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpSignText;
            // Each text column is checked with isNull first, so SQL NULL becomes a Java null
            // instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfSignText)) {
              _tmpSignText = null;
            } else {
              _tmpSignText = _cursor.getString(_cursorIndexOfSignText);
            }
            final String _tmpRelationshipSignText;
            if (_cursor.isNull(_cursorIndexOfRelationshipSignText)) {
              _tmpRelationshipSignText = null;
            } else {
              _tmpRelationshipSignText = _cursor.getString(_cursorIndexOfRelationshipSignText);
            }
            final String _tmpBusinessSignText;
            if (_cursor.isNull(_cursorIndexOfBusinessSignText)) {
              _tmpBusinessSignText = null;
            } else {
              _tmpBusinessSignText = _cursor.getString(_cursorIndexOfBusinessSignText);
            }
            final String _tmpMoneySignText;
            if (_cursor.isNull(_cursorIndexOfMoneySignText)) {
              _tmpMoneySignText = null;
            } else {
              _tmpMoneySignText = _cursor.getString(_cursorIndexOfMoneySignText);
            }
            final boolean _tmpRelationshipSignClickedFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRelationshipSignClickedFlag);
            _tmpRelationshipSignClickedFlag = _tmp != 0;
            final boolean _tmpBusinessSignClickedFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBusinessSignClickedFlag);
            _tmpBusinessSignClickedFlag = _tmp_1 != 0;
            final boolean _tmpMoneySignClickedFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMoneySignClickedFlag);
            _tmpMoneySignClickedFlag = _tmp_2 != 0;
            _result = new SignMatchEntity(_tmpSignText,_tmpRelationshipSignText,_tmpBusinessSignText,_tmpMoneySignText,_tmpRelationshipSignClickedFlag,_tmpBusinessSignClickedFlag,_tmpMoneySignClickedFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps directly to a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
