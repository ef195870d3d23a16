/*
 * Room row for the sign_match table, keyed by sign, holding three related sign strings and a
 * mutable clicked flag for each.
 */
package net.pelnoria.data.db.signmatch

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sign_match")
data class SignMatchEntity(
    @PrimaryKey
    val sign: String,
    val relationshipSign: String,
    val businessSign: String,
    val moneySign: String,
    var relationshipSignClicked: Boolean,
    var businessSignClicked: Boolean,
    var moneySignClicked: Boolean,
) {
    /**
     * These getters return the constructor properties unchanged.
     */
    val signText get() = sign
    val relationshipSignText get() = relationshipSign
    val businessSignText get() = businessSign
    val moneySignText get() = moneySign
    /**
     * The flags read var properties, so they reflect any change made after construction.
     */
    val isRelationshipSignClickedFlag get() = relationshipSignClicked
    val isBusinessSignClickedFlag get() = businessSignClicked
    val isMoneySignClickedFlag get() = moneySignClicked
}
