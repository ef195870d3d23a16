package app.planet

/**
 * Representation of the center of the universe on the coordinates of an astral chart
 * and the radius of the planetary wheel.
 */
data class UniverseModel(
    val cx: Float,
    val cy: Float,
    val r: Float,
)
