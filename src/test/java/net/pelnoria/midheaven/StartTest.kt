/*
 * Launches LaunchActivity under Robolectric through the Program helper and checks where navigation
 * lands, how the bottom tabs move the pager, how ads behave after the activity is destroyed, and
 * what launch and logout do to the stored preferences. Program.onboarded sets the app up for the
 * main screen before a launch, and Program.stop runs after every test.
 */
package net.pelnoria.midheaven

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.pelnoria.midheaven.providers.AdsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.Program

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = Program.stop()

    /**
     * Reads the current destination id of the main NavHostFragment; it is null while no
     * destination is set.
     */
    private fun LaunchActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun aFirstRunOpensOnboarding() {
        val activity = Program.launch().get()
        // The condition is never true, so the call serves as a fixed wait of the given
        // milliseconds.
        Program.idleUntil(1000) { false }
        assertEquals(R.id.onboardingActivity, activity.destination())
    }

    @Test
    fun anOnboardedUserReachesTheMainScreenAndSwitchesTabs() {
        Program.onboarded()
        val activity = Program.launch().get()
        assertTrue(Program.idleUntil { activity.destination() == R.id.mainActivity })
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val pager = activity.findViewById<ViewPager2>(R.id.vp_main)
        nav.selectedItemId = R.id.compatibility_screen
        Program.idleUntil(500) { false }
        // The compatibility tab shows pager page 1 and the dashboard tab page 2.
        assertEquals(1, pager.currentItem)
        nav.selectedItemId = R.id.dashboard_screen
        Program.idleUntil(500) { false }
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aReselectedTabReturnsToItsStartAfterTheScreenIsRecreated() {
        Program.onboarded()
        assertTrue(Program.mainScreenStands(Program.launch().get()))
        // Recreating the screen first makes the test check tab reselection on the rebuilt
        // activity.
        val activity = Program.recreate()
        assertTrue(Program.idleUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view) != null })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        tabs.selectedItemId = R.id.dashboard_screen
        Program.idleUntil(500) { false }
        val dashboard = activity.findViewById<View>(R.id.dashboard_navigation_container).findNavController()
        // Navigating deeper in the dashboard's own graph means that reselecting its tab must pop
        // back to the graph's start destination.
        dashboard.navigate(R.id.signLibraryFragment)
        Program.idleUntil(500) { false }
        tabs.selectedItemId = R.id.dashboard_screen
        Program.idleUntil(500) { false }
        assertEquals(dashboard.graph.getStartDestination(), dashboard.currentDestination!!.id)
    }

    @Test
    fun theAdProviderLetsGoOfADestroyedActivity() {
        Program.onboarded()
        val controller = Program.launch()
        assertTrue(Program.mainScreenStands(controller.get()))
        val ads = GlobalContext.get().get<AdsProvider>()
        // The activity is destroyed before the callback is set and an ad is loaded, so any reload
        // would have to come from the destroyed activity.
        controller.pause().stop().destroy()
        var reloads = 0
        ads.setCallback(object : AdsProvider.Callback {
            override fun onAdDismissed() {}
            override fun onAdReload() { reloads++ }
        })
        ads.loadAd()
        Program.idleUntil(1_000) { false }
        assertEquals("no ad is loaded for a destroyed activity", 0, reloads)
    }

    @Test
    fun aChangedLocaleResetsTheChartFlagAndIsStored() {
        Program.onboarded()
        // Stores a locale other than the one this run uses, together with a set chart flag.
        Program.prefs.edit().putString("locale", "ru").putBoolean("natal_chart_image_clicked", true).commit()
        Program.launch()
        Program.idleUntil(500) { false }
        // After launch the stored locale has been replaced with en and the chart flag reset to
        // false.
        assertEquals("en", Program.prefs.getString("locale", null))
        assertEquals(false, Program.prefs.getBoolean("natal_chart_image_clicked", true))
    }

    @Test
    fun logoutClearsEverythingButTheThemeAndReturnsToOnboarding() {
        Program.onboarded()
        Program.prefs.edit().putBoolean("SwitchState", true).commit()
        val activity = Program.launch().get()
        assertTrue(Program.idleUntil { activity.destination() == R.id.mainActivity })
        activity.onLogoutConfirmed()
        Program.idleUntil(500) { false }
        // The locale key is left out of the check because a launch may write it again.
        assertEquals(setOf("SwitchState"), Program.prefs.all.keys - "locale")
        assertTrue(Program.prefs.getBoolean("SwitchState", false))
        assertEquals(R.id.onboardingActivity, activity.destination())
    }
}
