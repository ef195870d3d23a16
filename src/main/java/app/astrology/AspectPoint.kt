/*
 * Serializable so that ChartAspects, which holds two of these, can serialize.
 */
package app.astrology

data class AspectPoint(
    val name: String,
    val position: Double?
) : java.io.Serializable
