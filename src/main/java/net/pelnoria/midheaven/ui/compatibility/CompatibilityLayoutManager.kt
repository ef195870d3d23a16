/*
 * Turns a horizontal list into a carousel that restyles its children on every scroll according to
 * how close each child's centre is to the middle. scrollHorizontallyBy lets the base class move
 * the views, then calls updateChildScales. That method turns each child's distance from the centre
 * into a progress value, which sets the image scale and alpha, the vertical offset and the text
 * colour alpha. The type value sets whether the offset goes up or down.
 */
package net.pelnoria.midheaven.ui.compatibility

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.pow

import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.utils.clamp
import net.pelnoria.midheaven.utils.dpToPx

class CompatibilityLayoutManager(
    context: Context,
    private val type: String,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State,
    ): Int {
        // The base class moves the views first, so the restyling below reads positions after this
        // scroll.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) {
            updateChildScales(1)
        }
        return scrolled
    }

    /**
     * The direction argument is never read; each call restyles all attached children from where
     * they are now, and in this class it runs only after a horizontal scroll.
     */
    fun updateChildScales(direction: Int) {
        val center = width / 2f

        fun calcScale(child: View): Float {
            val childCenter = (child.left + child.right) / 2f
            // Example: with width 1000 and a child centre at 750, ratio is (250/1000)*2 = 0.5 and
            // progress is 0.5; a centre at the edge or beyond gives 0.
            val ratio = (abs(abs(childCenter - center)) / width) * 2
            return (1f - ratio).coerceIn(0f, 1f)
        }

        val viewCount = childCount
        if (viewCount > 0) {
            for (i in 0 until viewCount) {

                val child = getChildAt(i)!!

                val progress = calcScale(child)
                // The 0.8 power raises mid values: progress 0.5 becomes about 0.574, which squared
                // is about 0.33, so scale settles at 0.7 while alpha stays near 0.574.
                val smoothScale = progress.toDouble().pow(0.8).toFloat()

                val scale = clamp(smoothScale * smoothScale, 0.7f, 1f)
                val alpha = clamp(smoothScale, 0.5f, 1f)

                // Fade factor in 0..1 scaled to a 0..255 colour alpha
                val textAlpha = clamp((1f - progress).let {
                    // Text stays fully opaque while progress is at least 0.5, then fades linearly
                    // to 0; progress 0.25 gives 0.5 times 255, truncated to 127.
                    if (it > 0.5f) 1f - (it - 0.5f) / (1f - 0.5f) else 1f
                } * 255f, 0f, 255f).toInt()

                val baseTranslationY = 20f
                val translationY = dpToPx(smoothScale * baseTranslationY)

                // Every child must contain all of these ids, or the non-null assignment fails.
                val imageContainer: RelativeLayout = child.findViewById(R.id.f_item_compatibility_image)
                val topSign: TextView = child.findViewById(R.id.tv_item_compatibility_top_sign)
                val topTextLayout: LinearLayout = child.findViewById(R.id.ll_item_compatibility_top_text)
                val bottomTextLayout: LinearLayout = child.findViewById(R.id.ll_item_compatibility_bottom_text)
                val bottomSign: TextView = child.findViewById(R.id.tv_item_compatibility_bottom_sign)
                val topTextDates: TextView = child.findViewById(R.id.tv_item_compatibility_top_dates)
                val bottomTextDates: TextView = child.findViewById(R.id.tv_item_compatibility_bottom_dates)

                val topParams = topTextLayout.layoutParams as ViewGroup.MarginLayoutParams
                val bottomParams = bottomTextLayout.layoutParams as ViewGroup.MarginLayoutParams

                // Any type other than TOP moves the child down instead of up.
                child.translationY = if (type == TOP) -translationY else translationY

                imageContainer.alpha = alpha
                imageContainer.scaleX = scale
                imageContainer.scaleY = scale

                (child as LinearLayout).gravity = if (type == TOP) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.CENTER_HORIZONTAL

                // The alpha byte is replaced rather than multiplied, so repeated passes do not
                // compound and each colour keeps its RGB part.
                topSign.setTextColor(ColorUtils.setAlphaComponent(topSign.currentTextColor, textAlpha))
                bottomSign.setTextColor(ColorUtils.setAlphaComponent(bottomSign.currentTextColor, textAlpha))
                topTextDates.setTextColor(ColorUtils.setAlphaComponent(topTextDates.currentTextColor, textAlpha))
                bottomTextDates.setTextColor(ColorUtils.setAlphaComponent(bottomTextDates.currentTextColor, textAlpha))

                topTextLayout.layoutParams = topParams
                bottomTextLayout.layoutParams = bottomParams
            }
        }
    }

    companion object {
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }
}
