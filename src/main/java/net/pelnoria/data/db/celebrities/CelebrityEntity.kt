/*
 * Room row for the celebrity table: a JSON string keyed by id, plus a mutable click flag.
 */
package net.pelnoria.data.db.celebrities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "celebrity")
data class CelebrityEntity(
    @PrimaryKey val id: Long,
    var wasClicked: Boolean,
    val json: String
)
