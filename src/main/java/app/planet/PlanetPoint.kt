package app.planet

/**
 * Attributes that represent a planetary point on an astral chart wheel.
 */
data class PlanetPoint(
    val name: String,
    val position: PointPosition,
    val r: Float,
    var angle: Float,
    val pointer: Float,
)
