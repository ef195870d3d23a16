/*
 * Wraps a click callback so that clicks closer together than defaultInterval milliseconds are
 * dropped.
 */
package net.pelnoria.midheaven.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // With the default 1000 ms, a click 400 ms after the last accepted one returns here.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < defaultInterval)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
