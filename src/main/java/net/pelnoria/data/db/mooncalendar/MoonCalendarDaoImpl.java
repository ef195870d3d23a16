/*
 * Stores, clears and reads moonCalendar rows through Room. Each MoonCalendarEntity maps to the
 * columns id, cacheDate, date, day, house, sign and phase. insertAll and deleteAll each run inside
 * their own transaction on Room's transaction path and reuse statements compiled once in the
 * constructor against the shared RoomDatabase. getAll builds a pooled query on each call and maps
 * every row back to an entity. Every method returns Room's coroutine result, so callers use them
 * as suspending functions.
 */
package net.pelnoria.data.db.mooncalendar;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MoonCalendarDaoImpl implements MoonCalendarDao {
   /**
    * Database shared by every method; it supplies the transactions, the executors CoroutinesRoom
    * dispatches to, and the compiled statements below.
    */
   private final RoomDatabase __db;
   /**
    * Compiled once and reused by every insertAll call, binding and executing one entity at a time.
    */
   private final EntityInsertionAdapter<MoonCalendarEntity> __insertionAdapterOfMoonCalendarEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public MoonCalendarDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMoonCalendarEntity = new EntityInsertionAdapter<MoonCalendarEntity>(__db) {
         @Override
         public String createQuery() {
            // nullif turns a bound id of 0 into NULL, so an entity built with id 0 lets SQLite
            // choose the key when id is the table's integer primary key, while a nonzero id names
            // that exact row. OR REPLACE removes any row that clashes on a unique or primary key
            // and writes the new one in its place instead of failing.
            return "INSERT OR REPLACE INTO `moonCalendar` (`id`,`cacheDate`,`date`,`day`,`house`,`sign`,`phase`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MoonCalendarEntity entity) {
            // Parameter numbers follow the column list of the query (1 id, 2 cacheDate, 3 date … 7
            // phase). Reordering either side shifts values into the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getCacheDate());
            // Nullable fields are bound as SQL NULL explicitly. For day and house, passing a null
            // Integer to bindLong would throw on unboxing. The same pattern repeats for every
            // nullable column.
            if (entity.getDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDate());
            }

            if (entity.getDay() == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, entity.getDay());
            }

            if (entity.getHouse() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, entity.getHouse());
            }

            if (entity.getSign() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getSign());
            }

            if (entity.getPhase() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPhase());
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM moonCalendar";
         }
      };
   }

   /**
    * Empty because every column maps to a plain string or number, so no type converter is needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insertAll(final List<MoonCalendarEntity> item, Continuation<? super Unit> $completion) {
      // true makes Room run the callable on its transaction dispatcher. The returned Object is the
      // coroutine result and may be a suspension marker rather than Unit.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // One transaction covers the whole list: either every item is written, or an insert
            // that throws skips setTransactionSuccessful and endTransaction rolls back all of
            // them. An empty list commits nothing.
            MoonCalendarDaoImpl.this.__db.beginTransaction();

            Unit result;
            try {
               MoonCalendarDaoImpl.this.__insertionAdapterOfMoonCalendarEntity.insert(item);
               MoonCalendarDaoImpl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               MoonCalendarDaoImpl.this.__db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The shared statement is acquired before the transaction and released in finally
            // after it ends. While it is held, another caller receives a separately compiled
            // statement instead of this one.
            SupportSQLiteStatement _stmt = MoonCalendarDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            MoonCalendarDaoImpl.this.__db.beginTransaction();

            try {
               // Removes every row; the count of deleted rows is discarded.
               _stmt.executeUpdateDelete();
               MoonCalendarDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MoonCalendarDaoImpl.this.__db.endTransaction();
               MoonCalendarDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAll(Continuation<? super List<MoonCalendarEntity>> $completion) {
      // Pooled query with zero arguments. It is acquired on the caller's thread and released in
      // the callable's finally, so it must not be used after the read finishes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From moonCalendar", 0);
      // Passed to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      // false marks this as a plain read outside a transaction.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MoonCalendarEntity>>() {
         @Override
         public List<MoonCalendarEntity> call() throws Exception {
            // false asks DBUtil not to copy the cursor into memory first; the cursor stays open
            // until the finally below.
            Cursor _cursor = androidx.room.util.DBUtil.query(MoonCalendarDaoImpl.this.__db, _statement, false, null);

            List<MoonCalendarEntity> entities;
            try {
               // Column positions are looked up by name once, before the loop, and each lookup
               // throws if that column is absent from the result.
               int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfCacheDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDate");
               int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "day");
               int _cursorIndexOfHouse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "house");
               int _cursorIndexOfSign = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
               int _cursorIndexOfPhase = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
               // Sized to the row count so the list does not regrow. An empty table yields an
               // empty list, never null.
               List<MoonCalendarEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // id and cacheDate are read as primitives without a null check. day and house
                  // are boxed Integers, so a NULL column stays null instead of reading as 0.
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  long _tmpCacheDate = _cursor.getLong(_cursorIndexOfCacheDate);
                  String _tmpDate;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                     _tmpDate = null;
                  } else {
                     _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  }

                  Integer _tmpDay;
                  if (_cursor.isNull(_cursorIndexOfDay)) {
                     _tmpDay = null;
                  } else {
                     _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                  }

                  Integer _tmpHouse;
                  if (_cursor.isNull(_cursorIndexOfHouse)) {
                     _tmpHouse = null;
                  } else {
                     _tmpHouse = _cursor.getInt(_cursorIndexOfHouse);
                  }

                  String _tmpSign;
                  if (_cursor.isNull(_cursorIndexOfSign)) {
                     _tmpSign = null;
                  } else {
                     _tmpSign = _cursor.getString(_cursorIndexOfSign);
                  }

                  String _tmpPhase;
                  if (_cursor.isNull(_cursorIndexOfPhase)) {
                     _tmpPhase = null;
                  } else {
                     _tmpPhase = _cursor.getString(_cursorIndexOfPhase);
                  }

                  _result.add(new MoonCalendarEntity(_tmpId, _tmpCacheDate, _tmpDate, _tmpDay, _tmpHouse, _tmpSign, _tmpPhase));
               }

               entities = _result;
            } finally {
               // Runs even when mapping throws, so the cursor is always closed and the query
               // object goes back to Room's pool.
               _cursor.close();
               _statement.release();
            }

            return entities;
         }
      }, $completion);
   }
}
