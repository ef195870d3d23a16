/*
 * Saves, clears and reads rendaLiaImage rows through Room coroutine calls. insertImage writes one
 * entity in its own transaction with a statement compiled once in the constructor. deleteAll
 * empties the table through a shared compiled delete. getAll reads back only the first row, as a
 * plain read that Room can cancel. Callers therefore receive one entity or null, not a list.
 */
package net.pelnoria.data.db.rendalia;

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

/**
 * Room access to the rendaLiaImage table, whose rows hold an int id and a json string.
 */
public final class RendaLiaImageDaoImpl implements RendaLiaImageDao {
   private final RoomDatabase __db;
   /**
    * Compiled once and reused by every insertImage call.
    */
   private final EntityInsertionAdapter<RendaLiaImageEntity> __insertionAdapterOfRendaLiaImageEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public RendaLiaImageDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfRendaLiaImageEntity = new EntityInsertionAdapter<RendaLiaImageEntity>(__db) {
         @Override
         public String createQuery() {
            // The id is bound as given, with no mapping of 0 to NULL, so an entity with id 0 is
            // stored under 0. With OR REPLACE, an id that clashes on a unique or primary key
            // replaces the existing row.
            return "INSERT OR REPLACE INTO `rendaLiaImage` (`id`,`json`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RendaLiaImageEntity entity) {
            // component1 is a primitive int and is bound directly. component2, the json, may be
            // null and is then bound as SQL NULL.
            statement.bindLong(1, entity.component1());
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
            return "DELETE FROM rendaLiaImage";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insertImage(final RendaLiaImageEntity item, Continuation<? super Unit> $completion) {
      // true makes Room run the single insert on its transaction dispatcher.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls
            // the write back.
            RendaLiaImageDaoImpl.this.__db.beginTransaction();

            Unit result;
            try {
               RendaLiaImageDaoImpl.this.__insertionAdapterOfRendaLiaImageEntity.insert(item);
               RendaLiaImageDaoImpl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               RendaLiaImageDaoImpl.this.__db.endTransaction();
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
            // Acquired before the transaction and released after it ends. A concurrent caller
            // meanwhile gets a separately compiled statement.
            SupportSQLiteStatement _stmt = RendaLiaImageDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            RendaLiaImageDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               RendaLiaImageDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RendaLiaImageDaoImpl.this.__db.endTransaction();
               RendaLiaImageDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAll(Continuation<? super RendaLiaImageEntity> $completion) {
      // Pooled query with no arguments, released in the callable's finally after the single row is
      // read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From rendaLiaImage", 0);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<RendaLiaImageEntity>() {
         @Override
         public RendaLiaImageEntity call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(RendaLiaImageDaoImpl.this.__db, _statement, false, null);

            RendaLiaImageEntity image;
            try {
               // Both column positions are found by name and throw if the column is missing.
               int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
               RendaLiaImageEntity _result = null;
               // Only the first row is mapped. An empty table yields null, and with several rows
               // the one returned is not fixed because the query has no ORDER BY.
               if (_cursor.moveToFirst()) {
                  // Read as a primitive without a null check, so a NULL id would come back as 0.
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpJson;
                  if (_cursor.isNull(_cursorIndexOfJson)) {
                     _tmpJson = null;
                  } else {
                     _tmpJson = _cursor.getString(_cursorIndexOfJson);
                  }

                  _result = new RendaLiaImageEntity(_tmpId, _tmpJson);
               }

               image = _result;
            } finally {
               // Always closes the cursor and returns the query object to Room's pool, even if
               // mapping throws.
               _cursor.close();
               _statement.release();
            }

            return image;
         }
      }, $completion);
   }
}
