package net.pelnoria.midheaven.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    // Horizontal flings are slowed to a third of their velocity.
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Integer division truncates toward zero, so 1000 becomes 333 and velocities from -2 to 2
        // become 0.
        return super.fling(velocityX / 3, velocityY)
    }
}
