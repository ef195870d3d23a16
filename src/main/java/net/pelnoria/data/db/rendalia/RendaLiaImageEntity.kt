/*
 * Holds one JSON string, and since id defaults to 0, repeated inserts replace the same row.
 */
package net.pelnoria.data.db.rendalia

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rendaLiaImage")
data class RendaLiaImageEntity(
    @PrimaryKey
    val id: Int = 0,
    val json: String?
)
