package net.pelnoria.midheaven.ui.settings

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.binding.FragmentProfileBinding
import app.ui.binding.FragmentSettingsBinding
import app.ui.binding.ProfileItemBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.dashboard.DashboardFragment
import net.pelnoria.midheaven.ui.settings.profile.ProfileFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import testsupport.Program

/** Steps a person takes through settings and profile, for the tests of these screens. */
object Screens {
    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed }

    /** Runs the main looper, with time for background work, for [ms]. */
    fun settle(ms: Long = 300) {
        Program.idleUntil(ms) { false }
    }

    /** A finger's press and release inside the view, once the click debounce (1 s) has passed. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
    }

    fun settingsViews(settings: SettingsFragment) = FragmentSettingsBinding.bind(settings.requireView())

    fun profileViews(profile: ProfileFragment) = FragmentProfileBinding.bind(profile.requireView())

    /** Profile row [index], scrolled into the list's view. */
    fun row(profile: ProfileFragment, index: Int): View {
        val list = profileViews(profile).recyclerView
        list.scrollToPosition(index)
        settle(200)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The values that the profile rows show. */
    fun rows(profile: ProfileFragment): List<String> =
        (0 until profileViews(profile).recyclerView.adapter!!.itemCount)
            .map { ProfileItemBinding.bind(row(profile, it)).valueText.text.toString() }

    /** Taps profile row [index] and returns the edit dialog it opens. */
    inline fun <reified T : DialogFragment> openRow(activity: FragmentActivity, profile: ProfileFragment, index: Int): T {
        tap(row(profile, index))
        Program.idleUntil { activity.shown<T>()?.view != null }
        return activity.shown<T>()!!
    }

    /** Launches the onboarded program and opens settings from the dashboard tab's settings entry. */
    fun openSettings(birth: String = "08/10/1990 08:30:00", sign: String = "leo"): Pair<LaunchActivity, SettingsFragment> {
        Program.onboarded(birth = birth, sign = sign)
        val activity = Program.launch().get()
        Program.idleUntil { activity.findViewById<View>(R.id.bottom_navigation_view) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.dashboard_screen
        Program.idleUntil { activity.shown<DashboardFragment>()?.view != null }
        tap(activity.shown<DashboardFragment>()!!.requireView().findViewById(R.id.iv_dashboard_settings))
        Program.idleUntil { activity.shown<SettingsFragment>() != null }
        return activity to activity.shown<SettingsFragment>()!!
    }

    fun openProfile(birth: String = "08/10/1990 08:30:00", sign: String = "leo"): Pair<LaunchActivity, ProfileFragment> {
        val (activity, settings) = openSettings(birth, sign)
        tap(settingsViews(settings).rlSettingsProfile)
        Program.idleUntil { activity.shown<ProfileFragment>()?.view != null }
        settle()
        return activity to activity.shown<ProfileFragment>()!!
    }
}
