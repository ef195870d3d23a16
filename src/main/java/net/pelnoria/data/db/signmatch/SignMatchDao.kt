/*
 * Room access for the sign_match table: fetch one row by its sign key, insert with replacement,
 * update a row, or clear the whole table.
 */
package net.pelnoria.data.db.signmatch

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SignMatchDao {

    /**
     * Returns null when no row has that sign.
     */
    @Query("Select * From sign_match Where sign == :sign")
    suspend fun findBySign(sign: String): SignMatchEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(celebrity: SignMatchEntity)

    @Update
    suspend fun update(celebrity: SignMatchEntity)

    @Query("DELETE FROM sign_match")
    suspend fun deleteAll()
}
