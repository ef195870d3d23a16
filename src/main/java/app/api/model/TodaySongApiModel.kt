/*
 * Holds song data; artists and images are lists, and every other field is a non-null string.
 */
package app.api.model

data class TodaySongApiModel(
    val artists: List<String>,
    val images: List<TodaySongImage>,
    val name: String,
    val previewUrl: String,
    val songId: String,
    val songUrl: String
)
