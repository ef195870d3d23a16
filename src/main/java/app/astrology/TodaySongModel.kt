/*
 * Immutable record of one song's artists, images, name and links.
 */
package app.astrology

data class TodaySongModel(val artists: String, val images: String, val name: String, val previewUrl: String, val songId: String, val songUrl: String)
