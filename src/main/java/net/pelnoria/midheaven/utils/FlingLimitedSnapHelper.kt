/*
 * Snap helper for a RecyclerView that caps horizontal fling speed at 3000 before the usual linear
 * snapping runs. attachToRecyclerView stores the view. Each fling then clamps velocityX, records
 * its magnitude and the snap target position, and hands the clamped value to the parent.
 */
package net.pelnoria.midheaven.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class FlingLimitedSnapHelper : LinearSnapHelper() {

    var recyclerView: RecyclerView? = null
    private var absVelocityX = 0
    private var targetPosition = 0
    private val maxFlingVelocity = 3000

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // A fling of -5000 becomes -3000, while 1200 passes unchanged.
        val speedLimitedVelocityX = velocityX.coerceIn(-maxFlingVelocity, maxFlingVelocity)

        absVelocityX = Math.abs(speedLimitedVelocityX)
        // Fails if attachToRecyclerView() has not yet stored the RecyclerView.
        targetPosition = findTargetSnapPosition(recyclerView!!.layoutManager, speedLimitedVelocityX, velocityY)
        return super.onFling(speedLimitedVelocityX, velocityY)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Kept so that onFling() can reach the layout manager.
        this.recyclerView = recyclerView
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {

        return super.findSnapView(layoutManager)
    }
}
