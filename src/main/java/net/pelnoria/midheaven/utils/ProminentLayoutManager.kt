package net.pelnoria.midheaven.utils

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.pelnoria.midheaven.R
import kotlin.math.abs
import kotlin.math.pow

/**
 * This layout manager will cause the child in focus to grow as it approaches the center
 * of the screen, and shrink to normal size as it leaves the center of the screen.
 */
class ProminentLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private var scrollEnabled: Boolean = true

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The value returned by super is the distance actually scrolled and is passed back
        // unchanged.
        val orientation = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation != 0) {
            applyCarouselScale(1)
        }
        return orientation
    }

    override fun startSmoothScroll(target: RecyclerView.SmoothScroller?) {
        super.startSmoothScroll(target)
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Rescale after every layout so children are scaled before any scrolling.
        this.applyCarouselScale(0)
    }

    /**
     * Apply scale properties to the children of the RecyclerView
     */
    fun applyCarouselScale(delta: Int) {
        val width = width
        val center = width / 2.0f
        val childCount = this.childCount
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            // Horizontal midpoint of the child, compared against the centre of the layout.
            val childCenterX = (v!!.left + v.right) / 2.0f
            val diff = abs(childCenterX - center)
            val circle = v.findViewById<ImageView>(R.id.iv_moon_calendar_item)
            val groove = v.findViewById<TextView>(R.id.tv_moon_calendar_week_day)
            // 1 at the center, falling to 0 at half the width away
            val distRatio = (1 - abs(diff) / width * 2).coerceIn(0.0f, 1.0f).toDouble()
            // With width 1000 and a child centred at 750, distRatio is 0.5, scale is about 0.57,
            // the circle scale floors at 0.8 and alpha is about 0.57.
            val scale = distRatio.pow(0.8).toFloat()
            val circleScale = clamp(scale * scale, 0.8f, 1.0f)
            val alpha = clamp(scale, 0.5f, 1.0f)
            v.setTranslationY(-dpToPx(7 * scale))
            circle.setAlpha(alpha)
            circle.setScaleX(circleScale)
            circle.setScaleY(circleScale)
        }
    }
}
