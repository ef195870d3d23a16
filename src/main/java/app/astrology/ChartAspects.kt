/*
 * Links one Aspect between two points; all three types are Serializable.
 */
package app.astrology

data class ChartAspects(
    val aspect: Aspect,
    val point: AspectPoint,
    val toPoint: AspectPoint
) : java.io.Serializable
