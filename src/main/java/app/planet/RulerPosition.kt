/*
 * Holds the start and end points of a segment on the chart plane.
 */
package app.planet

data class RulerPosition(
    val startPosition: PointPosition,
    val endPosition: PointPosition,
)
