/*
 * Room access to the horoscope table, where insert overwrites any row with the same type and
 * getByType returns null when none exists.
 */
package net.pelnoria.data.db.horoscope

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HoroscopeDao {
    @Query("Select * From horoscope Where type = :type")
    suspend fun getByType(type: Int): HoroscopeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(horoscope: HoroscopeEntity)

    /**
     * Matches the row by its type primary key.
     */
    @Update
    suspend fun update(celebrity: HoroscopeEntity)

    @Query("DELETE FROM horoscope")
    suspend fun deleteAll()
}
