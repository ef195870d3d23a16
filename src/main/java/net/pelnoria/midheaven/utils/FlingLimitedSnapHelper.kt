package net.pelnoria.midheaven.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2

class FlingLimitedSnapHelper : u_2() {

    var recyclerView: RecyclerView? = null
    private var absVelocityX = 0
    private var targetPosition = 0
    private val maxFlingVelocity = 3000

    override fun a(velocityX: Int, velocityY: Int): Boolean {
        // Velocity is clamped to ±3000, so -5000 becomes -3000.
        val speedLimitedVelocityX = velocityX.coerceIn(-maxFlingVelocity, maxFlingVelocity)

        absVelocityX = Math.abs(speedLimitedVelocityX)
        // Fails if b() has not yet stored the RecyclerView.
        targetPosition = i(recyclerView!!.layoutManager, speedLimitedVelocityX, velocityY)
        return super.a(speedLimitedVelocityX, velocityY)
    }

    override fun b(recyclerView: RecyclerView?) {
        super.b(recyclerView)
        // Kept so that a() can reach the layout manager.
        this.recyclerView = recyclerView
    }

    override fun h(layoutManager: RecyclerView.LayoutManager?): View? {

        return super.h(layoutManager)
    }
}
