package net.pelnoria.midheaven.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import testsupport.StandInServer
import java.net.URL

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

    /** The stand-in server's JSON array at [path] (its API asks for a bearer token, any will do). */
    fun serverArray(path: String): JSONArray = (URL(StandInServer.url.trimEnd('/') + "/" + path).openConnection())
        .apply { setRequestProperty("Authorization", "Bearer test") }.getInputStream().use { JSONArray(it.reader().readText()) }
}
