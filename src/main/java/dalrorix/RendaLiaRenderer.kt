/*
 * Renders a chart bitmap in layers: zodiac ring, angle markers, circles, house cusps, planets,
 * sign dividers and, in render only, aspect lines. Each render first sets rotation from the first
 * cusp, so every angle drawn afterwards shares that offset. With background enabled it swaps in a
 * screen-sized bitmap and recenters before drawing. Radii are fixed fractions of 350 and do not
 * follow size. Later layers are painted over earlier ones, so the call order decides what overlaps
 * what.
 */
package dalrorix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import app.canvas.BitmapRenderer
import app.canvas.ShapeDrawer
import app.planet.PlanetPoint
import app.planet.UniverseModel
import astrology.PlanetLayout
import astrology.getResourceId
import app.astrology.ChartAspects
import app.astrology.RendaLiaImageModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RendaLiaRenderer(private val context: Context, size: Float, private val darkTheme: Boolean = false, private val background: Boolean = false) : BitmapRenderer<RendaLiaImageModel>(context, size), CoroutineScope {

    private var rotation: Float = 0F
    private var centerY: Float = size / 2f
    private var centerX: Float = size / 2f
    /**
     * Width of the outer zodiac band, 350 / 8 = 43.75.
     */
    private val thickness = 350f / 8
    private val expandLength = 15f
    /**
     * Works out to 350 - (184.21 - 30 - 18) ≈ 213.79, the ring where planet icons sit between the
     * inner circle and the house band.
     */
    private val planetRadius = 350f - (350f / 1.9f - 2 * expandLength - 18f)
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * The renderer is its own coroutine scope, delegating to a scope on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    /**
     * Filled by drawPlanets through placePlanet and cleared at its end, so labels do not carry
     * over between renders.
     */
    private var planetLabels: MutableList<PlanetPoint> = ArrayList()

    override fun render(data: RendaLiaImageModel): Bitmap {
        if(data.cusps.isNotEmpty()) {
            // Turning by 360 minus the first cusp puts that cusp at angle 360, the same as 0. With
            // no cusps, the rotation from a previous render is kept.
            rotation = 360f - data.cusps[0].toFloat()
        }
        // Must run before any drawing, since it replaces bitmap, canvas, drawer and the center.
        if(background) prepareBitmap()
        drawZodiacRing()
        drawAngles(data.cusps)
        drawRings()
        drawHouseCusps(data.cusps)
        drawPlanets(data.planets)
        drawZodiacSigns()
        drawAspects(data.aspects)

        return bitmap
    }

    private fun drawAspects(aspects: List<ChartAspects>) {
        val drawn = ArrayList<String>()
        aspects.filter { it.point.position != null && it.toPoint.position != null }
                .forEach {
                    // An aspect is skipped when the same aspect between the two points was already
                    // drawn in the reverse direction; only the forward key is recorded.
                    val key1 = "${it.aspect.name}-${it.point.name}-${it.toPoint.name}"
                    val key2 = "${it.aspect.name}-${it.toPoint.name}-${it.point.name}"
                    if (!drawn.contains(key2)) {
                        drawn.add(key1)
                        // Both ends lie 3 px inside the inner circle of radius 350 / 1.9 ≈ 184.21.
                        val coordinatesFrom = PlanetLayout.LayoutHelper.polarToPoint(
                                centerX, centerY,
                                350f / 1.9f - 3,
                                it.toPoint.position!!.toFloat() + rotation
                        )
                        val coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(
                                centerX, centerY,
                                350f / 1.9f - 3,
                                it.point.position!!.toFloat() + rotation
                        )
                        // The color resource named after the aspect is masked to its RGB bits,
                        // dropping alpha; for example 0xFF123456 becomes "#123456".
                        val lineColor = String.format("#%06x", (ContextCompat.getColor(context, context.getResourceId(it.aspect.name, "color"))) and 0xFFFFFF)
                        val lineWidth = 1f
                        // A dash width of 4 applies only to aspects whose level is −1.
                        val dashWidth = if(it.aspect.level == -1) 4f else 0f
                        drawer.drawDashedLine(coordinatesFrom.x, coordinatesFrom.y, coordinatesTo.x, coordinatesTo.y, lineColor, lineWidth, dashWidth)
                    }
                }
    }

    private fun drawHouseCusps(cusps: List<Double>) {
        // Cusp spokes start at 291.25 (350 - 43.75 - 15). HouseCuspDrawer goes inward by half of
        // the thickness argument, about 107.04, so they end near 237.73.
        HouseCuspDrawer(
                cusps,
                centerY,
                centerX,
                350f - (thickness + expandLength),
                rotation,
                350f - (thickness + expandLength) - 350f / 1.9f,
                darkTheme)
                .draw(drawer)
    }

    private fun drawAngles(cusps: List<Double>) {
        // Reads cusps 0 and 9, the same indices as ASCENDANT_CUSP and MIDHEAVEN_CUSP, so a
        // non-empty list needs at least ten entries.
        if (cusps.isEmpty()) return
        // 350 + 10.9375 ≈ 360.94: the markers stick out past the outer circle, and their icons sit
        // 20 px further out.
        var rn = 350f + 350f / 8 / 4
        for(i in listOf(0, 9)) {
            val coordinatesFrom = PlanetLayout.LayoutHelper.polarToPoint(
                    centerX, centerY,
                    350f, (cusps[i] + rotation).toFloat()
            )
            var coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(
                    centerX, centerY,
                    rn, (cusps[i] + rotation).toFloat()
            )
            drawer.drawDashedLine(coordinatesFrom.x, coordinatesFrom.y, coordinatesTo.x, coordinatesTo.y, if (darkTheme) "#9bb7dc" else "#005bbb", 1.6f)
            if(i == 0) {
                coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY, rn +20f, (cusps[i] + rotation).toFloat())
                drawer.drawDrawable("ic_natal_ac", coordinatesTo.x, coordinatesTo.y)
            }
            if(i == 9) {
                coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY, rn+20f, (cusps[i] + rotation).toFloat())
                drawer.drawDrawable("ic_natal_mc", coordinatesTo.x, coordinatesTo.y)
            }
        }
    }

    private fun prepareBitmap() {
        val w = context.resources.displayMetrics.widthPixels
        val h = context.resources.displayMetrics.heightPixels
        // The bitmap takes the display size, not the size given to the constructor.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
        drawer = ShapeDrawer(context, canvas)
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        drawer.drawRect(0F, 0F, w.toFloat(), h.toFloat(), "#00FFFFFF") //Transparent background
    }

    private fun drawRings() {
        drawer.drawCircle(centerX, centerY, 350f - thickness, if(darkTheme) "#29476f" else "#005BBB", 2f, if(darkTheme) "#193659" else "#ffffff")
        drawer.drawCircle(centerX, centerY, 350f / 1.9f, if(darkTheme) "#9bb7dc" else "#005BBB", 2f, if(darkTheme) "#0A274B" else "#ffffff")
        drawer.drawCircle(centerX, centerY, 350f, if(darkTheme) "#29476f" else "#D9CE1C", 2f)
    }

    private fun drawPlanets(planetMap: Map<String, List<Double>>) {
        for (key in planetMap.keys) {
            val value = planetMap[key]
            // A planet with no values is skipped; its first value is used as its angle.
            if (value == null || value.isEmpty()) continue
            val coordinates = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY, planetRadius, (value[0] + rotation).toFloat())
            val degAngle = (value[0] + rotation).toFloat()
            val labelW = 15f //px
            // placePlanet returns the updated list, which replaces planetLabels. A label's angle
            // may end up different from degAngle.
            planetLabels = PlanetLayout.LayoutHelper.placePlanet(planetLabels,
                    PlanetPoint(key, coordinates, labelW, degAngle, degAngle),
                    UniverseModel(centerX, centerY, planetRadius))
        }
        for (planetLabel in planetLabels) {
            drawer.drawDrawable("ic_${planetLabel.name.lowercase()}filled", planetLabel.position.x, planetLabel.position.y, 0.7f, tintParam = if (darkTheme) "#FFFFFF" else "#0A3153")
            val rotationStart = (planetMap[planetLabel.name]!![0] + rotation).toFloat()
            // A label whose angle no longer equals its true angle gets a thin leader line. It runs
            // from the inner circle at the true angle to just inside the icon at the shifted
            // angle.
            if(rotationStart != planetLabel.angle) {
                val coordinatesFrom = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY,
                        350f / 1.9f,
                        rotationStart
                )
                val coordinatesTo = PlanetLayout.LayoutHelper.polarToPoint(centerX, centerY,
                        planetRadius - 15f,
                        planetLabel.angle
                )
                drawer.drawDashedLine(coordinatesFrom.x, coordinatesFrom.y, coordinatesTo.x, coordinatesTo.y, if (darkTheme) "#A3B3C2" else "#005BBB", 0.5f)
            }
        }
        // Reset so the next render places labels starting from an empty list.
        planetLabels = ArrayList()
    }

    private fun drawZodiacSigns() {
        // Divider lines run between radii 291.25 and 306.25, across the narrow band inside the
        // zodiac ring.
        val points = PlanetLayout.LayoutHelper.buildRingPoints(centerX, centerY,
                350f - (thickness + expandLength),
                350f - thickness, rotation)
        // Only the first divider gets width 4 (i + 1 with i = 3). Setting i to 0 afterwards makes
        // every later divider 1 px wide.
        var i = 3
        for (point in points) {
            drawer.drawDashedLine(point.startPosition.x, point.startPosition.y, point.endPosition.x, point.endPosition.y, if(darkTheme) "#9bb7dc" else "#005BBB", i + 1f)
            i = 0
        }
        drawer.drawCircle(centerX, centerY, 350f - (thickness + expandLength), if (darkTheme) "#9bb7dc" else "#005BBB", 1f)
    }

    private fun drawZodiacRing() {
        // The ring spans radii 306.25 to 350.
        ZodiacRing(
            350f / 8, 350f,
            centerX, centerY, rotation, darkTheme
        ).draw(drawer)
    }

    /**
     * Same layer sequence as render without drawAspects; a change to render's order needs the same
     * change here.
     */
    fun renderWithoutAspects(data: RendaLiaImageModel): Bitmap {
        if(data.cusps.isNotEmpty()) {
            rotation = 360f - data.cusps[0].toFloat()
        }
        if(background) prepareBitmap()
        drawZodiacRing()
        drawAngles(data.cusps)
        drawRings()
        drawHouseCusps(data.cusps)
        drawPlanets(data.planets)
        drawZodiacSigns()
        return bitmap
    }

    companion object {
        /**
         * Indices into cusps, matching the literal 0 and 9 used by drawAngles.
         */
        const val ASCENDANT_CUSP = 0
        const val MIDHEAVEN_CUSP = 9
    }
}
