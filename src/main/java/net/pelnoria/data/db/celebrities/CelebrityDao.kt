/*
 * Room access to the celebrity table: lookups by id or of all rows, inserts that overwrite a row
 * with the same id, updates and a full wipe.
 */
package net.pelnoria.data.db.celebrities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CelebrityDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("Select * From celebrity Where id == :id")
    suspend fun getById(id: Long): CelebrityEntity?

    @Query("Select * From celebrity")
    suspend fun getAll(): List<CelebrityEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(celebrity: CelebrityEntity)

    /**
     * Matches the row by id; an entity with no stored row changes nothing.
     */
    @Update
    suspend fun update(celebrity: CelebrityEntity)

    @Query("DELETE FROM celebrity")
    suspend fun deleteAll()
}
