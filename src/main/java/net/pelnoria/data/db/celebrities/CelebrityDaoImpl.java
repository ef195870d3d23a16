/*
 * Implements CelebrityDao on Room for the celebrity table, with its id, wasClicked and json
 * columns. Reads go through readAll, which maps each cursor row to a CelebrityEntity. Writes use
 * an insertion adapter, an update adapter or a shared delete statement, each inside its own
 * transaction. Each DAO method hands a Callable to CoroutinesRoom.execute and returns what that
 * returns, so the caller suspends until Room completes the work.
 */
package net.pelnoria.data.db.celebrities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Room access to the celebrity table, whose rows hold an id, a clicked flag and a json string.
 */
public final class CelebrityDaoImpl implements CelebrityDao {
   /**
    * The database that every statement here is built against and run through.
    */
   private final RoomDatabase __db;
   /**
    * Uses INSERT OR REPLACE, so inserting an entity that conflicts with an existing row on a
    * unique or primary key replaces that row instead of failing.
    */
   private final EntityInsertionAdapter<CelebrityEntity> __insertionAdapterOfCelebrityEntity;
   private final EntityDeletionOrUpdateAdapter<CelebrityEntity> __updateAdapterOfCelebrityEntity;
   /**
    * Compiled once and reused through acquire and release; deleteAll returns it in its finally
    * block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public CelebrityDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCelebrityEntity = new EntityInsertionAdapter<CelebrityEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `celebrity` (`id`,`wasClicked`,`json`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, CelebrityEntity entity) {
            // Bind indexes are 1-based and follow the column list. The flag is stored as 1 or 0,
            // and readAll reads any nonzero value back as true.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getWasClicked() ? 1 : 0);
            statement.bindString(3, entity.getJson());
         }
      };
      this.__updateAdapterOfCelebrityEntity = new EntityDeletionOrUpdateAdapter<CelebrityEntity>(__db) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint conflict throw. The exception leaves the caller's
            // transaction before setTransactionSuccessful, so endTransaction rolls it back.
            return "UPDATE OR ABORT `celebrity` SET `id` = ?,`wasClicked` = ?,`json` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, CelebrityEntity entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getWasClicked() ? 1 : 0);
            statement.bindString(3, entity.getJson());
            // The fourth slot is the WHERE id, so the row matched is the one with the entity's own
            // id; if no row has that id, nothing changes.
            statement.bindLong(4, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM celebrity";
         }
      };
   }

   /**
    * An empty list, since each column is read and written as a long, an int or a string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Runs the query and maps every row; the cursor and the pooled query are released either way.
    */
   private List<CelebrityEntity> readAll(RoomSQLiteQuery _statement) {
      Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);

      try {
         // Column positions are resolved by name once, before the loop; a missing column throws
         // instead of reading the wrong data.
         int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfWasClicked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "wasClicked");
         int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
         // Sized from the row count; an empty result gives an empty list, not null.
         List<CelebrityEntity> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            _result.add(new CelebrityEntity(_cursor.getLong(_cursorIndexOfId),
                  _cursor.getInt(_cursorIndexOfWasClicked) != 0, _cursor.getString(_cursorIndexOfJson)));
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Object getById(long id, Continuation<? super CelebrityEntity> $completion) {
      // Acquired from Room's pool with one bind slot; readAll releases it after its single run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From celebrity Where id == ?", 1);
      _statement.bindLong(1, id);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      // false means the read is not run as a write transaction.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<CelebrityEntity>() {
         @Override
         public CelebrityEntity call() throws Exception {
            List<CelebrityEntity> rows = readAll(_statement);
            // Only the first row is returned; when no row matches, the result is null.
            return rows.isEmpty() ? null : rows.get(0);
         }
      }, $completion);
   }

   @Override
   public Object getAll(Continuation<? super List<CelebrityEntity>> $completion) {
      // Takes no bind arguments, so it is acquired with zero slots.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From celebrity", 0);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<CelebrityEntity>>() {
         @Override
         public List<CelebrityEntity> call() throws Exception {
            return readAll(_statement);
         }
      }, $completion);
   }

   @Override
   public Object insert(final CelebrityEntity celebrity, Continuation<? super Unit> $completion) {
      // true runs this as a write. If an exception skips setTransactionSuccessful, endTransaction
      // rolls the insert back.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            CelebrityDaoImpl.this.__db.beginTransaction();

            try {
               CelebrityDaoImpl.this.__insertionAdapterOfCelebrityEntity.insert(celebrity);
               CelebrityDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CelebrityDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final CelebrityEntity celebrity, Continuation<? super Unit> $completion) {
      // Same write pattern as insert: a thrown conflict from the update adapter skips
      // setTransactionSuccessful and the change is rolled back.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            CelebrityDaoImpl.this.__db.beginTransaction();

            try {
               CelebrityDaoImpl.this.__updateAdapterOfCelebrityEntity.handle(celebrity);
               CelebrityDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CelebrityDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Acquired before the transaction and released in finally after it ends, so the shared
            // statement is returned even when the delete throws.
            SupportSQLiteStatement _stmt = CelebrityDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
            CelebrityDaoImpl.this.__db.beginTransaction();

            try {
               // Removes every row; on an empty table it deletes nothing and still commits.
               _stmt.executeUpdateDelete();
               CelebrityDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CelebrityDaoImpl.this.__db.endTransaction();
               CelebrityDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }
}
