package testsupport

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.FileProvider
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.MainFragment
import net.pelnoria.midheaven.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController

/**
 * The program as Android starts it: App from the manifest (Robolectric creates it before each test),
 * then LaunchActivity, with the API hosts at the stand-in server. Call [stop] after each test.
 */
object Program {
    val prefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    /** The preferences that a finished onboarding leaves. */
    fun onboarded(name: String = "Ann", birth: String = "08/10/1990 08:30:00", sign: String = "leo") {
        prefs.edit().putString("pref_key_name", name).putString("pref_key_birth_day_and_time", birth)
            .putString("pref_key_sign", sign).putString("zodiac_system", "zodiac_system_west_1")
            .putString("pref_key_location", """{"city":"London","lat":51.5074,"lon":-0.1278}""")
            .putBoolean("pref_key_onboarding_complete", true).commit()
    }

    private val launched = mutableListOf<ActivityController<LaunchActivity>>()

    fun launch(): ActivityController<LaunchActivity> {
        StandInServer.url
        // A device has been up a while: click debouncers measure from boot.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10))
        return Robolectric.buildActivity(LaunchActivity::class.java).setup().also { launched += it }
    }

    /**
     * Waits until the main screen is the only one shown: each launch shows onboarding first, and
     * its exit ends once the main screen's first data is in.
     */
    fun mainScreenStands(activity: LaunchActivity): Boolean = idleUntil(20_000) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)
        val shown = host?.view as? ViewGroup
        val main = host?.childFragmentManager?.primaryNavigationFragment as? MainFragment
        main != null && shown?.childCount == 1 && shown.getChildAt(0) === main.view
    }

    /** Rebuilds the last launched activity, as a rotation does, and returns the new one. */
    fun recreate(): LaunchActivity = launched.last().recreate().get()

    /** Runs the main looper, with time for background work, until [done] or [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Ends what the test launched, so no window of it draws into the next test, then stops the app's data. */
    fun stop() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // FileProvider keeps each authority's roots in a static cache: this test's files directory
        // is not the next one's.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        StandInServer.stop()
    }
}
