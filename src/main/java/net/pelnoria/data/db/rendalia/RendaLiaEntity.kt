/*
 * One rendaLia row, where inserting a repeated key replaces the earlier row.
 */
package net.pelnoria.data.db.rendalia

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rendaLia")
data class RendaLiaEntity(
    @PrimaryKey
    val key: String, val type: String
)
