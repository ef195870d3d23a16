/*
 * Draws the twelve-sector zodiac band between radius and radius minus thickness, then puts a
 * tinted sign icon in the middle of each sector.
 */
package dalrorix

import app.canvas.ShapeDrawer
import astrology.PlanetLayout
import astrology.ZodiacConstants

class ZodiacRing(
    private val thickness: Float = 0f,
    private val radius: Float = 0f,
    private val centerX: Float = 0f,
    private val centerY: Float = 0f,
    private val shift: Float = 0f,
    private val darkTheme: Boolean
) {
    fun draw(drawer: ShapeDrawer) {
        var prev = shift
        // Icons start at mid-sector: with shift 0 the first sits at 15 degrees, the next at 45,
        // each halfway across the band.
        var deg = shift + 15
        for (i in 1..12) {
            drawer.drawArc(centerX, centerY, radius, prev, prev + 30, radius - thickness, if (darkTheme) "#365579" else "#FFF54D", if (darkTheme) "#29476f" else "#D9CE1C")
            prev += 30
        }
        // The icon order follows ZodiacConstants.getZodiacSigns().
        for (sign in ZodiacConstants.getZodiacSigns()) {
            val branchCoordinates = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY, radius - (thickness / 2), deg)
            deg += 30
            drawer.drawDrawable("ic_${sign}filled", branchCoordinates.x, branchCoordinates.y, tintParam = if (darkTheme) "#6a87ab" else "#D9CE1C")
        }
    }
}
