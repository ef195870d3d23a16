package net.pelnoria.midheaven.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener2(
    private val defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Clicks within defaultInterval ms of the last accepted click are ignored.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < defaultInterval)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
