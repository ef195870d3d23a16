package net.pelnoria.data.db.rendalia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RendaLiaImageDao {

    /**
     * Single-entity return type, so Room maps only the first row of the result, or null when
     * the table is empty.
     */
    @Query("Select * From rendaLiaImage")
    suspend fun getAll(): RendaLiaImageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(rendaLia: RendaLiaImageEntity)

    @Query("DELETE FROM rendaLiaImage")
    suspend fun deleteAll()
}
