/*
 * Text section whose optional title and subtitle can be reassigned after construction.
 */
package app.astrology

data class HoroscopeText(
    var title: String?,
    var subtitle: String?,
    val content: List<String>
)
