package net.pelnoria.midheaven.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.robolectric.shadows.ShadowSystemClock
import testsupport.StandInServer
import java.net.URL
import java.time.Duration

/** What a user sees of a screen, and what the stand-in server answers, for the screen tests. */
object ScreenProbe {
    /** The texts of the shown text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The adapter position of the cell under the list's centre line, or -1. */
    fun centred(list: RecyclerView): Int {
        val centre = list.width / 2
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (child.left <= centre && child.right > centre) return list.getChildAdapterPosition(child)
        }
        return -1
    }

    /** A finger's press, drag from [from] to [to] over 100 ms, and release, 10 px below the view's top. */
    fun tap(view: View, from: Float, to: Float = from) {
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 10f, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from))
        (1..10).forEach {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10))
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to))
    }

    /** The stand-in server's JSON array at [path] (its API asks for a bearer token, any will do). */
    fun serverArray(path: String): JSONArray = (URL(StandInServer.url.trimEnd('/') + "/" + path).openConnection())
        .apply { setRequestProperty("Authorization", "Bearer test") }.getInputStream().use { JSONArray(it.reader().readText()) }
}
