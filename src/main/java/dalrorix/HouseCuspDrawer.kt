/*
 * Draws each house cusp as a short dashed spoke and puts the house-number icon halfway across each
 * house, adding shift to every angle. Spokes run from radius inward by half of thickness; the
 * next-cusp index wraps modulo 12, so the last house closes on the first.
 */
package dalrorix

import app.canvas.ShapeDrawer
import astrology.PlanetLayout

class HouseCuspDrawer(
    private val cusps: List<Double>?,
    private val centerY: Float,
    private val centerX: Float,
    private val radius: Float,
    private val shift: Float,
    private val thickness: Float,
    private val darkTheme: Boolean
) {
    fun draw(drawer: ShapeDrawer) {
        cusps ?: return
        var rn = radius - (thickness / 4)
        for (i in cusps.indices) {
            val point = PlanetLayout.LayoutHelper.polarToPoint(
                centerX, centerY,
                radius, cusps[i].toFloat() + shift
            )
            val coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(
                centerX, centerY,
                radius - thickness * 0.5f, cusps[i].toFloat() + shift
            )
            drawer.drawDashedLine(point.x, point.y, coordinatesTo.x, coordinatesTo.y, if (darkTheme) "#A3B3C2" else "#005BBB", 1.6f)
            // Example: cusp 350 and next cusp 20 give -330, lifted to 30, so the icon sits at (350
            // + 15) % 360 = 5 degrees plus shift.
            var sumCusps = (cusps[(i + 1) % 12] - cusps[i])
            if (sumCusps <= 0.0) {
                sumCusps += 360.0
            }
            // The house number sits halfway between this cusp and the next one
            val coordinates = PlanetLayout.LayoutHelper.polarToPoint(
                centerX, centerY,
                rn, ((cusps[i] + (sumCusps / 2)) % 360 + shift).toFloat()
            )
            drawer.drawDrawable("ic_natal_${i + 1}", coordinates.x, coordinates.y)
        }
    }
}
