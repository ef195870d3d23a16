/*
 * Drives the settings and profile screens through the whole running program under Robolectric, and
 * checks what each action leaves behind: stored preferences, the default night mode, the
 * navigation destination, files on disk and started intents. Each test opens its screen through
 * Screens and acts on views with tap or by setting text. It then reads the outcome back through
 * Program.prefs, ScreenProbe or the activity's Robolectric shadow. The teardown resets the
 * process-wide night mode before stopping the program, so one test's theme switch does not carry
 * into the next.
 */
package net.pelnoria.midheaven.ui.settings

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.DialogEditNameBinding
import java.io.File
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.ScreenProbe
import net.pelnoria.midheaven.ui.dialog.LogoutDialogFragment
import net.pelnoria.midheaven.ui.dialog.NameEditDialog
import net.pelnoria.midheaven.ui.dialog.RateUsDialog
import net.pelnoria.midheaven.ui.settings.Screens.tap
import net.pelnoria.midheaven.ui.settings.Screens.openRow
import net.pelnoria.midheaven.ui.settings.Screens.profileViews
import net.pelnoria.midheaven.ui.settings.Screens.settingsViews
import net.pelnoria.midheaven.ui.settings.Screens.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Program

/** Settings, opened from the dashboard of the running program. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun stop() {
        // setDefaultNightMode is static AppCompat state shared by the whole process, so without
        // this reset the dark-theme test would leave later tests running in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Program.stop()
    }

    @Test
    fun theDarkThemeSwitchStoresItsStateAndChangesTheNightMode() {
        // Only the fragment from the returned pair is needed here, to bind the settings views; the
        // activity is discarded.
        val (_, settings) = Screens.openSettings()
        val switch = settingsViews(settings).switchDarkTheme
        // The switch starts off, so a single tap turns it on; the read below defaults to false, so
        // a key that was never written fails the check.
        assertFalse(switch.isChecked)

        tap(switch)

        assertTrue(Program.prefs.getBoolean("SwitchState", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theNotificationsSwitchStoresItsState() {
        val (_, settings) = Screens.openSettings()
        val switch = settingsViews(settings).switchNotifications
        // Notifications start on; the read below defaults to true, so only an explicitly stored
        // false passes.
        assertTrue(switch.isChecked)

        tap(switch)

        assertFalse(Program.prefs.getBoolean("pref_key_notifications", true))
    }

    @Test
    fun aNameChangedInProfileShowsInSettings() {
        val (activity, profile) = Screens.openProfile()
        // Row 0 of the profile list opens the name dialog, and the type argument makes openRow
        // hand back that dialog.
        val dialog = openRow<NameEditDialog>(activity, profile, 0)
        val views = DialogEditNameBinding.bind(dialog.requireView())
        views.nameInput.setText("Bea")
        tap(views.btnEditNameNext)
        // The profile row already shows the new name before any navigation happens.
        assertEquals("Bea", Screens.rows(activity.shown()!!)[0])

        // Tapping the profile toolbar leads back to settings; the wait ends once the settings
        // fragment has a view, which the next assertion needs to read.
        tap(profileViews(activity.shown()!!).toolbarProfileLayout)
        Program.idleUntil { activity.shown<SettingsFragment>()?.view != null }

        assertEquals("Bea", settingsViews(activity.shown()!!).tvName.text.toString())
    }

    @Test
    fun logoutAsksThenReturnsToOnboardingWithThePreferencesCleared() {
        val (activity, settings) = Screens.openSettings()
        // A file is put in the images directory so the test can show that logout deletes it; its
        // contents do not matter.
        val images = File(activity.filesDir, "images").apply { mkdirs(); resolve("avatar.png").writeText("x") }

        tap(settingsViews(settings).ivSettingsLogout)
        val dialog = activity.shown<LogoutDialogFragment>()!!
        // Any ScreenProbe fault beginning with "no " makes the list non-empty, and the failure
        // message prints it.
        assertEquals(emptyList<String>(), ScreenProbe.faults().filter { it.startsWith("no ") })
        // The logout dialog's window must span the full screen width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.width)
        tap(dialog.dialog!!.findViewById(R.id.dialog_logout_yes))
        // The condition never holds, so this only lets time pass for the logout work and the
        // navigation to onboarding to finish.
        Program.idleUntil(3000) { false }

        val nav = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        // Onboarding is a destination of the NavHostFragment's graph, so the test checks the
        // controller's current destination rather than the activity.
        assertEquals(R.id.onboardingActivity, nav.navController.currentDestination?.id)
        assertNull(Program.prefs.getString("pref_key_name", null))
        assertFalse(images.exists())
    }

    @Test
    fun rateUsWithoutAnInAppReviewOpensThisAppsStoreListing() {
        val (activity, settings) = Screens.openSettings()

        tap(settingsViews(settings).rlSettingsRateus)
        // The newest window must show some text, which means the rate-us dialog is drawn before
        // its like button is tapped.
        assertTrue(ScreenProbe.texts(ScreenProbe.windows().last()).isNotEmpty())
        tap(activity.shown<RateUsDialog>()!!.dialog!!.findViewById(R.id.iv_rate_us_like))

        // nextStartedActivity takes the next intent the activity started from the shadow's queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=net.pelnoria.midheaven", started.dataString)
        // The like tap records that the prompt was shown and dismisses the dialog.
        assertTrue(Program.prefs.getBoolean("rate_us_shown", false))
        assertNull(activity.shown<RateUsDialog>())
    }

    @Test
    fun feedbackOpensAMailToSupport() {
        val (activity, settings) = Screens.openSettings()

        // The feedback row shows exactly one text, its label, and nothing else.
        assertEquals(listOf(activity.getString(R.string.settings_feedback)), ScreenProbe.texts(settingsViews(settings).rlSettingsFeedback))
        tap(settingsViews(settings).rlSettingsFeedback)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        // Only the prefix is checked, because a subject follows the mailto address.
        assertTrue(started.dataString!!.startsWith("mailto:support@studio.example?subject="))
    }
}
