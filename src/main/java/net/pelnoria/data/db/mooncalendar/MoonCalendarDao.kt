/*
 * Room queries for the moonCalendar table that read all rows, insert a list and clear the table.
 */
package net.pelnoria.data.db.mooncalendar

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MoonCalendarDao {

    @Query("Select * From moonCalendar")
    suspend fun getAll(): List<MoonCalendarEntity>

    /**
     * REPLACE only matters for a nonzero id already stored; rows left at id 0 get fresh ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(moonCalendar: List<MoonCalendarEntity>)

    @Query("DELETE FROM moonCalendar")
    suspend fun deleteAll()
}
