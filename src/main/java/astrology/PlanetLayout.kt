/*
 * Places planet markers on a circle of radius universeModel.r so that none overlap, and provides
 * the polar geometry used for drawing. placePlanet finds a placed marker that overlaps the new
 * one, nudges both angles one degree apart with spreadAngles, and moves both to the new angles
 * through polarToPoint. It then places both again, recursing until nothing overlaps.
 * buildRingPoints uses the same conversion for ruler ticks, and readAssetText loads an asset as
 * UTF-8 text.
 */
package astrology

import android.content.Context
import android.util.Log
import app.planet.PlanetPoint
import app.planet.PointPosition
import app.planet.RulerPosition
import app.planet.UniverseModel
import java.io.IOException
import java.nio.charset.Charset
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class PlanetLayout {
    companion object LayoutHelper {

        /**
         * Mutates and returns the list it was given, so the caller's list holds the result; a
         * point is added only when it overlaps nothing already placed.
         */
        fun placePlanet(locatedPoints: MutableList<PlanetPoint>, point: PlanetPoint, universeModel: UniverseModel) :  MutableList<PlanetPoint>{

            if (locatedPoints.isEmpty()) {
                locatedPoints.add(point)
                return locatedPoints
            }

            var r = universeModel.r * 2 * Math.PI // total circumference
            // Each placed marker reserves 30 units of arc, plus two more. With r = 50 the
            // circumference is about 314.16, so 9 placed markers need 330 and the call throws.
            var rText = r - (30.0 * (locatedPoints.size + 2)).toFloat()

            if (rText <= 0) {
                Log.d("PLANET_ASSEMBLE", "Universe circumference: ${universeModel.r * 2 * Math.PI}, Planets circumference: ${(locatedPoints.size + 2) * 30.0f}")
                throw Throwable("Unresolved planet collision. Try change SYMBOL_SCALE or paper size.")
            }

            // After sorting, the overlap found below is the one with the smallest angle.
            if (locatedPoints.size > 1) {
                locatedPoints.sortWith(PlanetComparator)
            }

            val index = locatedPoints.indexOfFirst { circlesOverlap(it, point) }

            if (index >= 0) {
                val existing = locatedPoints[index]

                Log.d("PLANET_ASSEMBLE", "Resolve collision: ${existing.name} X ${point.name}")
                spreadAngles(existing, point)

                val existingUpdatedPoint =
                    polarToPoint(universeModel.cx, universeModel.cy, universeModel.r, existing.angle)
                existing.position.x = existingUpdatedPoint.x
                existing.position.y = existingUpdatedPoint.y

                val newUpdatedPoint =
                    polarToPoint(universeModel.cx, universeModel.cy, universeModel.r, point.angle)
                point.position.x = newUpdatedPoint.x
                point.position.y = newUpdatedPoint.y

                // The existing marker is taken out so it is checked again against every other
                // marker, not only the new one.
                locatedPoints.removeAt(index)

                // place both moved planets again until no collision is left
                return placePlanet(placePlanet(locatedPoints, existing, universeModel), point, universeModel)
            } else {
                locatedPoints.add(point)
            }

            return locatedPoints
        }


        /**
         * A null fileName makes !! throw NullPointerException, which the IOException handler does
         * not catch; a failed read prints the trace and returns null.
         */
        fun readAssetText(context: Context, fileName: String?): String? {
            return try {
                val input = context.assets.open(fileName!!)
                val size = input.available()
                val buffer = ByteArray(size)
                input.read(buffer)
                input.close()
                String(buffer, Charset.forName("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }


        /**
         * Angles count from the negative x axis: angle 0 gives rad = π and the point (cx - radius,
         * cy); angle 90 gives (cx, cy + radius).
         */
        fun polarToPoint(cx: Float, cy: Float, radius: Float, angle: Float): PointPosition {
            val rad = (180 - angle) * Math.PI / 180
            val x = cx + radius * cos(rad)
            val y = cy + radius * sin(rad)
            return PointPosition(x.toFloat(), y.toFloat())
        }

        fun buildRingPoints(
            centerX: Float,
            centerY: Float,
            startRadius: Float,
            endRadius: Float,
            startAngle: Float
        ): MutableList<RulerPosition> {
            var ring: MutableList<RulerPosition> = mutableListOf()
            // r is the midpoint of the two radii in either order: start 100 and end 120 give 110,
            // and so do start 120 and end 100.
            val r: Float = if (startRadius <= endRadius) {
                endRadius - abs(endRadius - startRadius) / 2
            } else {
                endRadius + abs(endRadius - startRadius) / 2
            }

            // 72 ticks, 5 degrees apart; every second tick ends halfway
            for (i in 0..71) {
                // i = 71 lands at startAngle + 355, one step short of the first tick.
                val angle = i * 5 + startAngle

                val inner = polarToPoint(centerX, centerY, startRadius, angle)
                val outer = polarToPoint(centerX, centerY, if (i % 2 == 0) endRadius else r, angle)

                ring.add(
                    RulerPosition(
                        startPosition = PointPosition(inner.x, inner.y),
                        endPosition = PointPosition(outer.x, outer.y)
                    )
                )
            }
            return ring
        }

        private fun circlesOverlap(c1: PlanetPoint, c2: PlanetPoint): Boolean {
            val dx = c1.position.x - c2.position.x
            val dy = c1.position.y - c2.position.y
            val distance = kotlin.math.sqrt((dx * dx + dy * dy).toDouble())
            // Touching circles count as overlapping because the test uses <=.
            return distance <= (c1.r + c2.r)
        }

        private fun spreadAngles(existing: PlanetPoint, new: PlanetPoint) {
            val pointerValueExisting = existing.pointer
            val pointerValueNew = new.pointer

            // Existing 10 with new 12, or existing 350 with new 5, takes this branch, so the
            // existing angle goes down and the new one goes up.
            if ((pointerValueExisting <= pointerValueNew && abs(pointerValueExisting - pointerValueNew) <= ZodiacConstants.ANGLE_THRESHOLD)
                || (pointerValueExisting >= pointerValueNew && abs(pointerValueExisting - pointerValueNew) >= ZodiacConstants.ANGLE_THRESHOLD)
            ) {
                existing.angle = existing.angle - 1f
                new.angle = new.angle + 1f
            } else {
                existing.angle = existing.angle + 1f
                new.angle = new.angle - 1f
            }

            // Adding 360 before the modulo maps -1 to 359 and 360 to 0, keeping angles in [0, 360)
            // for any input from -360 up.
            existing.angle = (existing.angle + 360f) % 360f
            new.angle = (new.angle + 360f) % 360f
        }

        object PlanetComparator : Comparator<PlanetPoint> {
            override fun compare(a: PlanetPoint, b: PlanetPoint): Int =
                compareValues(a.angle, b.angle)
        }


    }


}
