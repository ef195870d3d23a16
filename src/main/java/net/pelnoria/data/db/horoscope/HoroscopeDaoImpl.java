/*
 * Reads and writes horoscope rows for coroutine callers, turning HoroscopeEntity objects into
 * table rows and back. The constructor builds three reusable statements (insert-or-replace, update
 * matched on type, delete everything), and the first two share one column binder. getByType builds
 * a fresh one-argument query each call and runs it outside a transaction, with a cancellation
 * signal. insert, update and deleteAll each run inside CoroutinesRoom.execute and wrap their
 * statement in their own begin, mark-successful and end transaction. Results reach the caller
 * through the Continuation.
 */
package net.pelnoria.data.db.horoscope;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the horoscope table, one row per sign and horoscope type id.
 */
public final class HoroscopeDaoImpl implements HoroscopeDao {
   private final RoomDatabase __db;
   /**
    * Because of OR REPLACE, a row whose key collides with an existing one replaces it instead of
    * failing, so insert also serves as an upsert.
    */
   private final EntityInsertionAdapter<HoroscopeEntity> __insertionAdapterOfHoroscopeEntity;
   /**
    * With OR ABORT, a constraint violation aborts the statement and throws; a type that matches no
    * row changes zero rows and raises no error.
    */
   private final EntityDeletionOrUpdateAdapter<HoroscopeEntity> __updateAdapterOfHoroscopeEntity;
   /**
    * One compiled DELETE statement, borrowed with acquire and handed back with release in
    * deleteAll.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public HoroscopeDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfHoroscopeEntity = new EntityInsertionAdapter<HoroscopeEntity>(__db) {
         @Override
         public String createQuery() {
            // The column order here must match the parameter indexes 1 to 7 in bindEntity.
            return "INSERT OR REPLACE INTO `horoscope` (`type`,`text`,`date`,`sign`,`clicked`,`locale`,`meta`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, HoroscopeEntity entity) {
            bindEntity(statement, entity);
         }
      };
      this.__updateAdapterOfHoroscopeEntity = new EntityDeletionOrUpdateAdapter<HoroscopeEntity>(__db) {
         @Override
         public String createQuery() {
            // The first seven parameters come from bindEntity, so the SET list must keep the same
            // column order as the insert.
            return "UPDATE OR ABORT `horoscope` SET `type` = ?,`text` = ?,`date` = ?,`sign` = ?,`clicked` = ?,`locale` = ?,`meta` = ? WHERE `type` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, HoroscopeEntity entity) {
            bindEntity(statement, entity);
            // Parameter 8 is the WHERE value, the row's own key.
            statement.bindLong(8, entity.getType());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM horoscope";
         }
      };
   }

   /**
    * Binds the seven columns in table order; text and meta are the nullable ones.
    */
   private static void bindEntity(SupportSQLiteStatement statement, HoroscopeEntity entity) {
      // clicked is stored as 1 or 0, and getByType reads it back as true for any non-zero value:
      // true becomes 1, and 1 becomes true.
      statement.bindLong(1, entity.getType());
      if (entity.getText() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getText());
      }

      statement.bindString(3, entity.getDate());
      statement.bindString(4, entity.getSign());
      statement.bindLong(5, entity.getClicked() ? 1 : 0);
      statement.bindString(6, entity.getLocale());
      if (entity.getMeta() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getMeta());
      }

   }

   /**
    * No type converters are needed, because every column is bound as a long or a string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getByType(int type, Continuation<? super HoroscopeEntity> $completion) {
      // The query is taken from a pool and sized for one argument; the finally block below returns
      // it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From horoscope Where type = ?", 1);
      _statement.bindLong(1, type);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      // false means no transaction is opened, and the cancellation signal lets a cancelled
      // coroutine stop the running query.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<HoroscopeEntity>() {
         @Override
         public HoroscopeEntity call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(HoroscopeDaoImpl.this.__db, _statement, false, null);

            HoroscopeEntity entity;
            try {
               // Each lookup throws if the result lacks that column, so a schema without one of
               // the seven names fails here, before any row is read.
               int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
               int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfSign = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
               int _cursorIndexOfClicked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
               int _cursorIndexOfLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
               int _cursorIndexOfMeta = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
               HoroscopeEntity _result = null;
               // Only the first row is read; an empty result leaves _result null, and the caller
               // receives null.
               if (_cursor.moveToFirst()) {
                  _result = new HoroscopeEntity(
                        _cursor.getInt(_cursorIndexOfType),
                        _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText),
                        _cursor.getString(_cursorIndexOfDate),
                        _cursor.getString(_cursorIndexOfSign),
                        _cursor.getInt(_cursorIndexOfClicked) != 0,
                        _cursor.getString(_cursorIndexOfLocale),
                        _cursor.isNull(_cursorIndexOfMeta) ? null : _cursor.getString(_cursorIndexOfMeta));
               }

               entity = _result;
            } finally {
               // Both calls sit in finally, so the cursor closes and the pooled query goes back
               // even when reading a row throws.
               _cursor.close();
               _statement.release();
            }

            return entity;
         }
      }, $completion);
   }

   @Override
   public Object insert(final HoroscopeEntity horoscope, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            HoroscopeDaoImpl.this.__db.beginTransaction();

            try {
               HoroscopeDaoImpl.this.__insertionAdapterOfHoroscopeEntity.insert(horoscope);
               HoroscopeDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               HoroscopeDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final HoroscopeEntity horoscope, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            HoroscopeDaoImpl.this.__db.beginTransaction();

            try {
               // handle returns the number of rows changed, and that count is dropped here.
               HoroscopeDaoImpl.this.__updateAdapterOfHoroscopeEntity.handle(horoscope);
               HoroscopeDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               HoroscopeDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction starts and released only after
            // endTransaction, so it stays out of the pool for the whole delete.
            SupportSQLiteStatement _stmt = HoroscopeDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            HoroscopeDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               HoroscopeDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               HoroscopeDaoImpl.this.__db.endTransaction();
               HoroscopeDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }
}
