/*
 * Room row for the status table, holding an app version string and nullable integer fields.
 */
package net.pelnoria.data.db.status

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "status")
data class StatusEntity(
    @PrimaryKey
    val id: Int = 0,
    val applicationVersion: String?,
    val compatibility: Int?,
    val horoscope: Int?,
    val moon: Int?,
    val sign: Int?,
    val natal: Int?,
) {
    /**
     * Because id defaults to 0, inserts through StatusDao's REPLACE strategy overwrite one shared
     * row.
     */
    val idValue get() = id
    val applicationVersionText get() = applicationVersion
    val compatibilityValue get() = compatibility
    val horoscopeValue get() = horoscope
    val moonValue get() = moon
    val signValue get() = sign
    val natalValue get() = natal
}
