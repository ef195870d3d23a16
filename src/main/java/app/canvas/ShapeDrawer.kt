package app.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import astrology.getResourceId
import timber.log.Timber
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A class used to draw different forms on a Canvas.
 */
class ShapeDrawer(private val context: Context, private val canvas: Canvas) {
    /**
     * Draw a circle on the canvas.
     *
     * @param x x-axis coordinate.
     * @param y y-axis coordinate.
     * @param r radius of the circle.
     * @param color color to stroke the circle.
     * @param strokeWidth stroke width of the circle.
     * @param background color to fill in the circle.
     */
    fun drawCircle(
        x: Float,
        y: Float,
        r: Float,
        color: String,
        strokeWidth: Float = 10f,
        background: String? = null,
    ) {
        // One Paint is reused for the fill and the edge, and each pass sets its own style and
        // color. Color.parseColor throws IllegalArgumentException on an unrecognised color string.
        val p = Paint()


        // Fill in the circle with a color if set
        if (background != null) {
            // The fill is drawn before the edge so the stroke lands on top of it and stays
            // visible.
            p.style = Paint.Style.FILL
            p.color = Color.parseColor(background)
            canvas.drawCircle(x, y, r, p)
        }

        // Paint the edge of the circle
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeWidth
        p.color = Color.parseColor(color)
        canvas.drawCircle(x, y, r, p)

    }

    /**
     * Draw an image on the canvas.
     *
     * @param name resource image name.
     * @param coordinateX x-coordinate.
     * @param coordinateY y-coordinate.
     * @param scaleFactor scale factor
     * @param tintParam color to tint the image with.
     */
    fun drawDrawable(name: String, coordinateX: Float, coordinateY: Float, scaleFactor: Float = 1f, tintParam: String? = null) {
        Timber.d(name)
        // A null drawable skips both the tint and the draw.
        val drawable = ContextCompat.getDrawable(context, context.getResourceId(name, "drawable"))
        if (tintParam != null) {
            drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(tintParam),
                BlendModeCompat.SRC_ATOP
            )
        }
        // Example with scaleFactor 1 at (100, 100): pixelSize 22, scale point (122, 122), distance
        // about 31.1, size about 46.1, so the bounds run from 77 to 122 on each axis.
        val pixelSize = 44 * (0.5 * scaleFactor)
        val xScalePoint: Int = (coordinateX + pixelSize).roundToInt()
        val yScalePoint: Int = (coordinateY + pixelSize).roundToInt()

        val xDistance = xScalePoint - coordinateX
        val yDistance = yScalePoint - coordinateY
        val distance: Float = sqrt(yDistance * yDistance + xDistance * xDistance)
        val multiPixels = 0.5 * scaleFactor * 30
        val size = distance + multiPixels
        // The left and top edges depend on size, while the right and bottom edges sit at the
        // rounded scale point.
        drawable?.setBounds(coordinateX.toInt() - (size.toInt() / 2), coordinateY.toInt() - (size.toInt() / 2), xScalePoint, yScalePoint)
        drawable?.draw(canvas)
    }

    /**
     * Paint a line between two different coordinates.
     *
     * @param startCoordinateX start coordinate of the x-axis.
     * @param startCoordinateY start coordinate of the y-axis.
     * @param endCoordinateX end coordinate of the x-axis.
     * @param endCoordinateY end point of the coordinate of the y-axis.
     * @param color color of the line.
     * @param strokeWidth stroke width of the line.
     * @param dashArrayGap gap between dashes; no dashes when not positive.
     */
    fun drawDashedLine(
        startCoordinateX: Float,
        startCoordinateY: Float,
        endCoordinateX: Float,
        endCoordinateY: Float,
        color: String,
        strokeWidth: Float = 10f,
        dashArrayGap: Float = 0F,
    ) {
        val p = Paint()
        // Each dash is 2 px on and dashArrayGap px off, with a phase of 50. A gap of 0 or less
        // leaves the line solid.
        if(dashArrayGap > 0) { p.pathEffect= DashPathEffect(floatArrayOf(2F, dashArrayGap), 50F) }
        p.color = Color.parseColor(color)
        p.strokeWidth = strokeWidth

        canvas.drawLine(startCoordinateX, startCoordinateY, endCoordinateX, endCoordinateY, p)
    }

    /**
     * Paint a Rectangle between two different coordinates.
     *
     * @param coordinateX1 start coordinate of the x-axis.
     * @param coordinateY1 start coordinate of the y-axis.
     * @param coordinateX2 end coordinate of the x-axis.
     * @param coordinateY2 end point of the coordinate of the y-axis.
     * @param color color of the range.
     */
    fun drawRect(
        coordinateX1: Float,
        coordinateY1: Float,
        coordinateX2: Float,
        coordinateY2: Float,
        color: String
    ) {
        val p = Paint()
        p.color = Color.parseColor(color)
        // A new Paint defaults to FILL, so the rectangle is filled, not outlined.
        canvas.drawRect(coordinateX1, coordinateY1, coordinateX2, coordinateY2, p)
    }

    /**
     * Paint an Arc between points
     */
    fun drawArc(
        cx: Float,
        cy: Float,
        r: Float,
        a1: Float,
        a2: Float,
        tx: Float,
        background: String? = null,
        color: String? = "#111111",
        duplicate: Boolean = false,
    ) {
        val p = Paint()
        // Angles map as 180 - a, so a = 0 sits at the left and a growing a turns counter-clockwise
        // on screen. Kotlin % keeps the sign, so an a above 180 gives a negative angle, which cos,
        // sin and arcTo accept.
        val startAngle: Float = (180f - if (duplicate) { a1 } else { a2 }) % 360f
        val endAngle: Float = (180f - if (duplicate) { a2 } else { a1 }) % 360f

        // Example a1 = 30, a2 = 60: start 120, end 150, sweep 30. With duplicate set: start 150,
        // end 120, sweep 330, which covers the rest of the circle.
        var sweepAngle = a2 - a1
        sweepAngle = if (duplicate) { 360f - sweepAngle } else { sweepAngle }

        val path = Path()
        path.reset()

        // This is the radius of the inner edge. tx is the band thickness between it and r.
        val arcDiameter = r - tx

        val arcRect = RectF(cx - r, cy - r, cx + r, cy + r)
        val rectDiameter = RectF(cx - arcDiameter, cy - arcDiameter, cx + arcDiameter, cy + arcDiameter)

        // The outline goes outer at start, in to the inner edge, along the inner arc forward, out
        // to outer at end, then back along the outer arc. Each arcTo starts where the previous
        // line ended, so it adds no extra connecting segment.
        path.moveTo(cx + r * cos(Math.toRadians(startAngle.toDouble())).toFloat(), cy + r * sin(Math.toRadians(startAngle.toDouble())).toFloat())
        path.lineTo(cx + arcDiameter * cos(Math.toRadians(startAngle.toDouble())).toFloat(), cy + arcDiameter * sin(Math.toRadians(startAngle.toDouble())).toFloat())
        path.arcTo(rectDiameter, startAngle, sweepAngle)
        path.lineTo(cx + r * cos(Math.toRadians(endAngle.toDouble())).toFloat(), cy + r * sin(Math.toRadians(endAngle.toDouble())).toFloat())
        path.arcTo(arcRect, endAngle, -sweepAngle)

        path.close()
        // The fill is drawn before the edge so the outline stays on top.
        if (background != null) {
            p.style = Paint.Style.FILL
            p.color = Color.parseColor(background)
            canvas.drawPath(path, p)
        }

        // Paint the edge of the arc
        p.color = Color.parseColor(color)
        p.strokeWidth = 2f
        p.style = Paint.Style.STROKE
        // Round joins smooth the corners where the radial lines meet the arcs.
        p.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(path, p)
    }
}
