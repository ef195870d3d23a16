package astrology

import android.app.Application
import app.planet.PlanetPoint
import app.planet.UniverseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.hypot

/**
 * The rule the chart drawing rests on: planets whose labels would overlap are moved apart on the
 * planet circle, each keeping its true longitude as pointer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanetLayoutTest {
    private val universe = UniverseModel(400f, 400f, 213.8f)

    private fun point(name: String, angle: Float) = PlanetPoint(
        name, PlanetLayout.polarToPoint(universe.cx, universe.cy, universe.r, angle), 15f, angle, angle)

    private fun place(vararg points: PlanetPoint): Map<String, PlanetPoint> {
        var placed = mutableListOf<PlanetPoint>()
        points.forEach { placed = PlanetLayout.placePlanet(placed, it, universe) }
        return placed.associateBy { it.name }
    }

    private fun apart(a: PlanetPoint, b: PlanetPoint) =
        hypot(a.position.x - b.position.x, a.position.y - b.position.y) > a.r + b.r

    @Test
    fun closePlanetsAreSpreadApartEachAwayFromTheOther() {
        val near = place(point("sun", 100f), point("mercury", 102f), point("mars", 250f))
        assertEquals(setOf("sun", "mercury", "mars"), near.keys)
        assertTrue(apart(near["sun"]!!, near["mercury"]!!))
        assertTrue(near["sun"]!!.angle < 100f && near["mercury"]!!.angle > 102f)
        assertEquals(250f, near["mars"]!!.angle)
        assertEquals(100f, near["sun"]!!.pointer)
        // Across 0 degrees, the one at 359 moves down and the one at 1 up, not towards each other.
        val acrossZero = place(point("moon", 359f), point("venus", 1f))
        assertTrue(apart(acrossZero["moon"]!!, acrossZero["venus"]!!))
        assertTrue(acrossZero["moon"]!!.angle in 300f..359f && acrossZero["venus"]!!.angle in 1f..60f)
    }
}
