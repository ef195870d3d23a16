/*
 * Arranges items in a horizontal grid of two rows that the user cannot scroll.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingGridLayoutManager(context: Context) : GridLayoutManager(
    context,
    SPAN_COUNT,
    LinearLayoutManager.HORIZONTAL,
    false,
) {
    override fun canScrollHorizontally(): Boolean = false

    private companion object {
        /**
         * With horizontal orientation, the span count sets the number of rows.
         */
        const val SPAN_COUNT = 2
    }
}
