/*
 * Describes one song image by its url and its integer width and height.
 */
package app.api.model

data class TodaySongImage(
    val height: Int,
    val url: String,
    val width: Int
)
