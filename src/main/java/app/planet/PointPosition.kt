package app.planet

/**
 * Representation of coordinates on the plane of an astral chart wheel.
 */
data class PointPosition(
    var x: Float,
    var y: Float,
)
