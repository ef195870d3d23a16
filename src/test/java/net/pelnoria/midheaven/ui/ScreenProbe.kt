package net.pelnoria.midheaven.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.robolectric.shadows.ShadowSystemClock
import testsupport.StandInServer
import java.io.File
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

    /** The shown windows, bottom first: the activity's, then dialogs and sheets. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown }

    /** Draws the shown windows, each at its place on the screen, into target/screens/[name].png. */
    fun snap(name: String): File {
        val all = windows()
        val screen = all.first().resources.displayMetrics
        val bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        all.forEach { w ->
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        return File("target/screens/$name.png").apply { parentFile.mkdirs(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun screenRect(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /**
     * A finger's tap at the middle of [view] as the screen shows it: it goes to the top window at that
     * point, so it fails to reach a view that is covered, outside its window or off the screen.
     */
    fun touch(view: View) {
        val window = windows().last()
        val r = screenRect(view)
        val w = screenRect(window)
        val x = r.exactCenterX() - w.left
        val y = r.exactCenterY() - w.top
        val screen = view.resources.displayMetrics
        check(r.exactCenterX() in 0f..screen.widthPixels.toFloat() && r.exactCenterY() in 0f..screen.heightPixels.toFloat()) { "off the screen: $view at $r" }
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun leaves(v: View): List<View> = when {
        !v.isShown || v.alpha == 0f -> emptyList()
        v is ViewGroup && v.childCount > 0 -> (0 until v.childCount).flatMap { leaves(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** What a user can't see or reach in the top window: views with no size, off the screen, without words, or covering each other. */
    fun faults(): List<String> {
        val window = windows().last()
        val screen = Rect(0, 0, window.resources.displayMetrics.widthPixels, window.resources.displayMetrics.heightPixels)
        val all = leaves(window).filter { it is TextView || it is ImageView }
        fun name(v: View) = (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null) ?: v.javaClass.simpleName
        val out = mutableListOf<String>()
        all.forEachIndexed { i, v ->
            val r = screenRect(v)
            if (r.width() <= 1 || r.height() <= 1) out += "no size: ${name(v)} $r"
            else if (!screen.contains(r)) out += "off the screen: ${name(v)} $r"
            if (v is TextView && v !is EditText && v.text.isBlank() && v.compoundDrawables.all { it == null }) out += "no words: ${name(v)}"
            all.drop(i + 1).forEach { o ->
                val q = screenRect(o)
                if ((v is TextView || o is TextView) && Rect.intersects(r, q) && Rect(r).apply { intersect(q) }.let { it.width() > 2 && it.height() > 2 })
                    out += "overlap: ${name(v)} $r / ${name(o)} $q"
            }
        }
        return out
    }
}
