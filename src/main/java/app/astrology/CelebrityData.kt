/*
 * Celebrity details, with localized names and wiki entries kept in string-keyed maps.
 */
package app.astrology

data class CelebrityData(
    val celebrity: String,
    val localizedName: Map<String, String>,
    val hasImage: Boolean,
    val wiki: Map<String, String>
)
