/*
 * Room row for one moonCalendar entry, with every field except the ids nullable.
 */
package net.pelnoria.data.db.mooncalendar

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "moonCalendar")
class MoonCalendarEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val cacheDate: Long,
    val date: String?,
    val day: Int?,
    val house: Int?,
    val sign: String?,
    val phase: String?
)
