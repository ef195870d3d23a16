package net.pelnoria.midheaven.ui.rendalia

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.pelnoria.midheaven.R
import testsupport.Program

/** Reaching the natal-chart and sign screens the way a user does: the dashboard tab after the start. */
object Screens {
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        fragments().filterIsInstance<T>().firstOrNull { it.isResumed && (it.view != null || it is DialogFragment) }

    fun FragmentActivity.fragments() = all(supportFragmentManager)

    /** Launches onboarded, opens the dashboard tab and returns its NavController once it stands. */
    fun dashboard(): Pair<FragmentActivity, NavController> {
        Program.onboarded()
        val activity = Program.launch().get()
        check(Program.idleUntil(20_000) { activity.findViewById<View>(R.id.bottom_navigation_view) != null })
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.dashboard_screen
        var nav: NavController? = null
        check(Program.idleUntil(20_000) {
            nav = activity.fragments().filterIsInstance<NavHostFragment>()
                .firstOrNull { it.id == R.id.dashboard_navigation_container && it.view != null }?.navController
            nav != null
        })
        return activity to nav!!
    }

    /** A finger down and up inside the view, as setOnTouchDebounce needs, once its 1 s debounce has passed. */
    fun tap(view: View) {
        Program.idleUntil(1_100) { false }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(t, t, it, 1f, 1f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
