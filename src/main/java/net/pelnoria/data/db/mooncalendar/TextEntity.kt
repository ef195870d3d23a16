/*
 * One stored text per type, because the type string is the primary key.
 */
package net.pelnoria.data.db.mooncalendar

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "text")
data class TextEntity(
    @PrimaryKey
    val type: String, val text: String
)
