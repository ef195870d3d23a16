/*
 * Keeps one text per type string in the text table, with lookup, replace and delete by type.
 */
package net.pelnoria.data.db.mooncalendar

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TextDao {
    /**
     * Type is the primary key, so at most one row matches, and the result is null when none does.
     */
    @Query("Select * From text WHERE type = :type")
    suspend fun getByType(type: String): TextEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(text: TextEntity)

    @Query("DELETE FROM text WHERE type = :type")
    suspend fun deleteByType(type: String)
}
