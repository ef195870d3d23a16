/*
 * View extensions that edit layoutParams in place and assign them back, so the view requests a new
 * layout with the new size or margins.
 */
package net.pelnoria.midheaven.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

/**
 * The defaults are the current laid-out width and height, which are 0 before the first layout.
 */
fun View.setSize(
    width: Int = this.width,
    height: Int = this.height
) {
    layoutParams.run {
        this.width = width
        this.height = height
        this@setSize.layoutParams = this
    }
}
fun View.setWidth(width: Int) {
    layoutParams.run {
        this.width = width
        this@setWidth.layoutParams = this
    }
}
fun View.setHeight(height: Int) {
    layoutParams.run {
        this.height = height
        this@setHeight.layoutParams = this
    }
}

/**
 * Each omitted margin keeps its current value, or 0 when layoutParams is not MarginLayoutParams.
 */
inline fun View.setMargins(
    topMargin: Int = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
    bottomMargin: Int = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 },
    extendedSpacingStart: Int = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0 },
    extendedSpacingEnd: Int = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(it) else 0 }
) {
    // This cast throws ClassCastException when layoutParams is not MarginLayoutParams.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        this.topMargin = topMargin
        this.bottomMargin = bottomMargin
        this.marginStart = extendedSpacingStart
        this.marginEnd = extendedSpacingEnd
    }
}
