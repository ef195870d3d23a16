/*
 * Room row for the horoscope table, keyed by type, so each type holds one row; text and meta may
 * be null.
 */
package net.pelnoria.data.db.horoscope

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "horoscope")
data class HoroscopeEntity(
    @PrimaryKey val type: Int,
    val text: String?,
    val date: String,
    val sign: String,
    var clicked: Boolean,
    val locale: String,
    val meta: String?
)
