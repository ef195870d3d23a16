/*
 * Only wasClicked can change, and changing it alters equals and hashCode.
 */
package app.astrology

data class Celebrity(
    val id: Long,
    var wasClicked: Boolean,
    val data: CelebrityData?
)
