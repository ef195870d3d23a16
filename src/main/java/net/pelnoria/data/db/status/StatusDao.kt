/*
 * Room access for the status table: read its row, insert with replacement on key clash, or delete
 * every row.
 */
package net.pelnoria.data.db.status

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatusDao {

    /**
     * Yields null when the table holds no row.
     */
    @Query("Select * From status")
    suspend fun getAll(): StatusEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(status: StatusEntity)

    @Query("DELETE FROM status")
    suspend fun deleteAll()
}
