/*
 * Writes, deletes and looks up text rows keyed by a type string through Room. insert is a blocking
 * call wrapped in its own transaction. deleteByType and getByType run as coroutines through
 * CoroutinesRoom: the delete inside a transaction, the lookup as a plain read. The insert and
 * delete statements are compiled once in the constructor and reused, while getByType builds a
 * pooled query on each call. A null type is bound as SQL NULL, and type = NULL is never true in
 * SQL, so such a call deletes nothing and finds nothing.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TextDaoImpl implements TextDao {
   private final RoomDatabase __db;
   /**
    * Compiled once and reused by every blocking insert call.
    */
   private final EntityInsertionAdapter<TextEntity> __insertionAdapterOfTextEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

   public TextDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTextEntity = new EntityInsertionAdapter<TextEntity>(__db) {
         @Override
         public String createQuery() {
            // With OR REPLACE, inserting a type that already exists under a unique or primary key
            // overwrites that row instead of failing.
            return "INSERT OR REPLACE INTO `text` (`type`,`text`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TextEntity entity) {
            // component1 fills the type parameter and component2 the text parameter, in the order
            // of the column list above. Each is bound as SQL NULL when absent.
            if (entity.component1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.component1());
            }

            if (entity.component2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.component2());
            }

         }
      };
      this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM text WHERE type = ?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insert(TextEntity text) {
      // Room check that throws if this blocking write is made while a coroutine transaction of
      // this database is in progress, rather than letting the write run outside that transaction.
      this.__db.assertNotSuspendingTransaction();
      // Even a single insert is wrapped in a transaction: an exception skips
      // setTransactionSuccessful, so endTransaction rolls it back.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfTextEntity.insert(text);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public Object deleteByType(final String type, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The type is bound on every call because the same shared statement is reused across
            // calls.
            SupportSQLiteStatement _stmt = TextDaoImpl.this.__preparedStmtOfDeleteByType.acquire();
            String typeArg = type;
            if (typeArg == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, typeArg);
            }

            TextDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               TextDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TextDaoImpl.this.__db.endTransaction();
               TextDaoImpl.this.__preparedStmtOfDeleteByType.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByType(String type, Continuation<? super TextEntity> $completion) {
      // One argument slot, bound here on the calling thread before the read is dispatched.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From text WHERE type = ?", 1);
      if (type == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, type);
      }

      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<TextEntity>() {
         @Override
         public TextEntity call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(TextDaoImpl.this.__db, _statement, false, null);

            TextEntity entity;
            try {
               int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
               TextEntity _result = null;
               // Only the first matching row is read. With no match the result is null; with
               // several matches, which row comes first is not fixed because the query has no
               // ORDER BY.
               if (_cursor.moveToFirst()) {
                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpText;
                  if (_cursor.isNull(_cursorIndexOfText)) {
                     _tmpText = null;
                  } else {
                     _tmpText = _cursor.getString(_cursorIndexOfText);
                  }

                  _result = new TextEntity(_tmpType, _tmpText);
               }

               entity = _result;
            } finally {
               // Runs even when mapping throws, closing the cursor and returning the query to
               // Room's pool.
               _cursor.close();
               _statement.release();
            }

            return entity;
         }
      }, $completion);
   }
}
