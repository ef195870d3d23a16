/*
 * Replaces, clears and reads rendaLia rows through Room coroutine calls. insertAll and deleteAll
 * each run in their own transaction on Room's transaction path, using statements compiled once in
 * the constructor. getAll maps every row back to a RendaLiaEntity. insertAndDeleteInTransaction
 * runs the default implementation from RendaLiaDao inside withTransaction, so the DAO calls that
 * body makes on this instance commit together or roll back together. Null strings are written and
 * read back as SQL NULL, not as empty text.
 */
package net.pelnoria.data.db.rendalia;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room access to the rendaLia table, whose rows hold a key string and a type string.
 */
public final class RendaLiaDaoImpl implements RendaLiaDao {
   /**
    * Database shared by every method for transactions, dispatching and statement compilation.
    */
   private final RoomDatabase __db;
   /**
    * Compiled once and reused by every insertAll call.
    */
   private final EntityInsertionAdapter<RendaLiaEntity> __insertionAdapterOfRendaLiaEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public RendaLiaDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfRendaLiaEntity = new EntityInsertionAdapter<RendaLiaEntity>(__db) {
         @Override
         public String createQuery() {
            // With OR REPLACE, a row whose key or type clashes on a unique or primary key is
            // replaced instead of making the batch fail.
            return "INSERT OR REPLACE INTO `rendaLia` (`key`,`type`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RendaLiaEntity entity) {
            // component1 fills the key parameter and component2 the type parameter, following the
            // column list above. Each is bound as SQL NULL when absent.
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
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM rendaLia";
         }
      };
   }

   /**
    * Empty because both columns are plain strings, so no type converter is needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insertAll(final List<RendaLiaEntity> item, Continuation<? super Unit> $completion) {
      // true makes Room run the callable on its transaction dispatcher. When called from inside
      // withTransaction, it stays within that outer transaction.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // One transaction covers the whole list, so a failing item rolls back every earlier
            // one. An empty list commits nothing.
            RendaLiaDaoImpl.this.__db.beginTransaction();

            Unit result;
            try {
               RendaLiaDaoImpl.this.__insertionAdapterOfRendaLiaEntity.insert(item);
               RendaLiaDaoImpl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               RendaLiaDaoImpl.this.__db.endTransaction();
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
            // Acquired before the transaction and released after it ends. Meanwhile, a concurrent
            // caller is given a separately compiled statement.
            SupportSQLiteStatement _stmt = RendaLiaDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            RendaLiaDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               RendaLiaDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RendaLiaDaoImpl.this.__db.endTransaction();
               RendaLiaDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAll(Continuation<? super List<RendaLiaEntity>> $completion) {
      // Pooled query with no arguments, acquired on the caller's thread and released in the
      // callable's finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From rendaLia", 0);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<RendaLiaEntity>>() {
         @Override
         public List<RendaLiaEntity> call() throws Exception {
            // false asks DBUtil not to copy the cursor into memory; the cursor is closed in the
            // finally below.
            Cursor _cursor = androidx.room.util.DBUtil.query(RendaLiaDaoImpl.this.__db, _statement, false, null);

            List<RendaLiaEntity> entities;
            try {
               // Column positions are looked up by name once; each lookup throws if the column is
               // missing.
               int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
               int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               // Sized to the row count; an empty table gives an empty list, never null.
               List<RendaLiaEntity> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getString(_cursorIndexOfKey);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  _result.add(new RendaLiaEntity(_tmpKey, _tmpType));
               }

               entities = _result;
            } finally {
               // Always closes the cursor and returns the query to Room's pool, even if mapping
               // throws.
               _cursor.close();
               _statement.release();
            }

            return entities;
         }
      }, $completion);
   }

   @Override
   public Object insertAndDeleteInTransaction(final List<RendaLiaEntity> item, Continuation<? super Unit> $completion) {
      // withTransaction commits once the suspending block returns and rolls back if it throws. The
      // insertAll and deleteAll calls made inside run within this one transaction instead of
      // committing separately.
      return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
         @Override
         public final Object invoke(Continuation<? super Unit> continuation) {
            // Runs the default body declared in RendaLiaDao, passing this instance so the DAO
            // calls in that body go through the methods above.
            return RendaLiaDao.DefaultImpls.insertAndDeleteInTransaction(RendaLiaDaoImpl.this, item, continuation);
         }
      }, $completion);
   }
}
