/*
 * Room queries for the rendaLia table, keyed by the key string. insertAndDeleteInTransaction swaps
 * the whole table for a new list, so the delete and insert commit or roll back together.
 */
package net.pelnoria.data.db.rendalia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RendaLiaDao {

    @Query("Select * From rendaLia")
    suspend fun getAll(): List<RendaLiaEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rendaLia: List<RendaLiaEntity>)

    @Query("DELETE FROM rendaLia")
    suspend fun deleteAll()

    /**
     * Delete must run first, because in the reverse order it would wipe the new rows. If the
     * insert throws, the old rows stay.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(rendaLia: List<RendaLiaEntity>) {
        // Anything inside this method runs in a single transaction.
        deleteAll()
        insertAll(rendaLia)
    }
}
