/*
 * Serializable aspect with a name, an integer level and a color string.
 */
package app.astrology

data class Aspect (
    val name: String,
    val level: Int,
    val color: String
) : java.io.Serializable
