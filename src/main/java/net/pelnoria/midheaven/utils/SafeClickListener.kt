package net.pelnoria.midheaven.utils

import android.view.View

abstract class SafeClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= DEBOUNCE_MS) {
            // A click within the delay of the one before it is dropped
            onSafeClick(v)
        }
        // Updated on every click, forwarded or not, so each click is timed against the one before
        // it.
        lastClickTime = currentTime
    }

    abstract fun onSafeClick(v: View?)

    companion object {
        private const val DEBOUNCE_MS = 300L
    }
}
