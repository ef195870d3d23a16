/*
 * Runs the onboarding from a fresh launch, one step at a time, and then reads the preferences it
 * stored. Taps go through ScreenProbe.touch, so a tap only lands where the screen really shows the
 * view. Navigation is checked at two levels: destination() on the main NavHostFragment and step()
 * on the onboarding fragment's nested host. Dialogs tagged "setup" and "setup_dialog" are found in
 * the main host's child manager. pass() advances the main looper in 100 ms slices with short real
 * sleeps, and waitFor() fails with a label when idleUntil times out. startOnboarding or
 * quickToLocation has to run first, because they set activity, program and the keyboard handler.
 */
package net.pelnoria.midheaven.ui.onboarding

import android.app.ActivityThread
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.PlayStoreStandIn
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import testsupport.Program
import testsupport.StandInServer
import java.time.Duration
import java.util.Calendar

/**
 * A first run from the program's start: onboarding steps, first-time setup against the stand-in
 * server, the paywall (the billing stand-in answers unpaid), then the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private lateinit var activity: LaunchActivity

    @After
    fun stop() {
        // Clears any grant made in a test, so the next test starts unpaid.
        PlayStoreStandIn.owned.clear()
        Program.stop()
    }

    private val mainNav get() = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
    /**
     * The onboarding steps run in a host nested inside OnboardingFragment, which is the main
     * host's current destination.
     */
    private val onboardingNav
        get() = (mainNav.childFragmentManager.primaryNavigationFragment as OnboardingFragment)
            .childFragmentManager.findFragmentById(R.id.onboarding_navigation_container) as NavHostFragment
    /**
     * The setup and paywall dialogs are children of the main host, not of the activity's manager.
     */
    private val dialogs: FragmentManager get() = mainNav.childFragmentManager

    private fun destination() = mainNav.navController.currentDestination?.id
    private fun step() = onboardingNav.navController.currentDestination?.id
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * Returns null when no fragment has the tag.
     */
    private fun dialog(tag: String) = dialogs.findFragmentByTag(tag) as DialogFragment?
    private fun <T : View> dialogView(tag: String, id: Int): T = dialog(tag)!!.dialog!!.findViewById(id)
    /** Lets [ms] pass on the main looper's clock, with a little real time for background work. */
    private fun pass(ms: Long) = repeat((ms / 100).toInt()) {
        // Runs ms/100 slices, dropping any remainder, so pass(250) advances 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A little real time lets background threads post their results to the looper.
        Thread.sleep(10)
    }
    /**
     * The default wait is 10 s, and the label names what was awaited in the failure message.
     */
    private fun waitFor(what: String, ms: Long = 10_000, done: () -> Boolean) = assertTrue(what, Program.idleUntil(ms, done))

    /**
     * Kept so tests can pause and resume the activity.
     */
    private lateinit var program: ActivityController<LaunchActivity>

    /**
     * The soft keyboard, which Robolectric doesn't open: while the app shows it, the screen's visible
     * frame loses its lower half, which is what the steps' keyboard listeners measure.
     */
    private fun keyboard() {
        // The full height is read once, so hiding the keyboard restores it exactly.
        val display = ShadowDisplay.getDefaultDisplay()
        val height = display.height
        shadowOf(activity.getSystemService(InputMethodManager::class.java))
            .setSoftInputVisibilityHandler { shown -> shadowOf(display).setHeight(if (shown) height / 2 else height) }
    }

    /** Launches on fresh preferences and taps Get Started; the name step is then current. */
    private fun startOnboarding() {
        // As on a phone, the window opens in touch mode, so no field takes the focus by itself.
        ActivityThread.currentActivityThread().instrumentation.setInTouchMode(true)
        // Launches on fresh preferences, so the program starts at the onboarding.
        program = Program.launch()
        activity = program.get()
        keyboard()
        // The carousel is the main host's onboardingActivity destination.
        waitFor("the carousel") { destination() == R.id.onboardingActivity }
        pass(1000)
        // Taps the carousel's continue button, which opens the name step.
        ScreenProbe.touch(view(R.id.f_welcome_continue))
        pass(1200)
        assertEquals(R.id.onboardingNameFragment, step())
    }

    /**
     * Waits 600 ms so the step settles, taps the view, and then waits for the step [then]. The
     * failure label uses the step's resource name.
     */
    private fun next(id: Int, then: Int) {
        pass(600)
        ScreenProbe.touch(view(id))
        waitFor("step ${activity.resources.getResourceEntryName(then)}") { step() == then }
    }

    /**
     * DatePicker months start at 0, so 0 is January and 7 is August.
     */
    private fun date(year: Int, month: Int, day: Int) = view<DatePicker>(R.id.dp_onboarding_birthdate).updateDate(year, month, day)

    /** Taps the city search, types [query] and taps the first city the Places stand-in lists. */
    private fun pickCity(query: String): String {
        val input = view<EditText>(R.id.ac_onboarding_birth_location)
        val list = view<RecyclerView>(R.id.rv_onboarding_birth_location)
        pass(600)
        ScreenProbe.touch(input)
        pass(600)
        input.setText(query)
        // Waits both for results to exist and for the first row to be bound, so its view can be
        // touched.
        waitFor("cities for $query") { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        pass(200)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val city = row.findViewById<TextView>(R.id.tv_item_location).text.toString()
        ScreenProbe.touch(row)
        // Picking a city fills the field and enables Next.
        waitFor("Next enabled") { view<Button>(R.id.btn_onboarding_birth_location_next).isEnabled && input.text.isNotEmpty() }
        assertFalse("the picked city leaves the field", input.isFocused)
        return city
    }

    @Test
    fun aFirstRunGoesThroughOnboardingSetupAndThePaywallToTheMainScreen() = firstRun()

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aFirstRunOnATallerPhone() = firstRun()

    /** A first run as a finger does it: every tap lands where the screen shows its view. */
    private fun firstRun() {
        // A step's listener that outlives its view throws on the main thread, which ends the app.
        val thrown = mutableListOf<Throwable>()
        // Exceptions thrown on the main thread are collected instead of ending the test run, and
        // the test asserts at the end that none were thrown.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        startOnboarding()
        val name = view<EditText>(R.id.et_onboarding_name)
        ScreenProbe.touch(name)
        pass(600)
        name.setText("Ann")
        // The keyboard's Done: the field lets go of the focus and the buttons come back.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(name.isFocused)
        // Taps Next and waits for the birth-date step.
        next(R.id.btn_onboarding_name_next, R.id.onboardingBirthDateFragment)
        // 20 January 1990 is aquarius in the first western system, capricorn in the second.
        date(1990, 0, 20)
        // A boundary date leads to the sign choice instead of the time.
        next(R.id.btn_onboarding_birthdate_next, R.id.boundarySignFragment)
        pass(400)
        // Picking the second option stores capricorn under zodiac_system_west_2, as asserted at
        // the end.
        ScreenProbe.touch(view(R.id.v_item_boundary_sign_second))
        next(R.id.btn_onboarding_boundary_sign_next, R.id.onboardingBirthTimeFragment)
        // 8:30 shows up in the stored value as "08:30:".
        view<TimePicker>(R.id.tp_onboarding_birthtime).apply { hour = 8; minute = 30 }
        next(R.id.btn_onboarding_birthtime_next, R.id.onboardingBirthLocationFragment)
        // The first city listed for "Lond" is London.
        assertEquals("London, United Kingdom", pickCity("Lond"))
        pass(400)
        ScreenProbe.touch(view(R.id.btn_onboarding_birth_location_next))

        // The setup dialog has to appear within 5 s of tapping Next.
        waitFor("setup", 5_000) { dialog("setup")?.dialog?.isShowing == true }
        // Its close button shows only on the error look.
        assertFalse(dialogView<View>("setup", R.id.iv_setup_close).isShown)
        // Setup talks to the server, so the paywall is given up to 90 s to appear.
        waitFor("the paywall", 90_000) { dialog("setup_dialog")?.dialog?.isShowing == true }
        // The six-month plan's row shows its price.
        assertTrue(dialogView<View>("setup_dialog", R.id.v_subscribe_plan_six_month)
            .findViewById<TextView>(R.id.tv_item_subscription_plan_price).text.contains("19.99"))
        pass(600)
        ScreenProbe.touch(dialogView("setup_dialog", R.id.iv_subscription_close))
        // Closing the paywall without buying leads to the main screen.
        waitFor("the main screen") { destination() == R.id.mainActivity }

        val prefs = Program.prefs
        assertEquals("Ann", prefs.getString("pref_key_name", null))
        // The stored birth moment is month/day/year and hour:minute, followed by seconds that are
        // not checked.
        assertTrue(prefs.getString("pref_key_birth_day_and_time", "")!!.startsWith("01/20/1990 08:30:"))
        assertEquals("capricorn", prefs.getString("pref_key_sign", null))
        assertEquals("zodiac_system_west_2", prefs.getString("zodiac_system", null))
        assertEquals(false, prefs.getBoolean("skipped_birth_time", true))
        // The location is stored as this exact JSON string.
        assertEquals("""{"city":"London","lat":51.51,"lon":-0.13}""", prefs.getString("pref_key_location", null))
        assertEquals(true, prefs.getBoolean("pref_key_onboarding_complete", false))
        assertEquals(emptyList<Throwable>(), thrown)
    }

    /** Skips the name, keeps the default date (12 April 1961, no boundary) and skips the time. */
    private fun quickToLocation() {
        startOnboarding()
        pass(600)
        // Skipping the name goes straight to the date step.
        ScreenProbe.touch(view(R.id.tv_onboarding_skip_name))
        waitFor("the date step") { step() == R.id.onboardingBirthDateFragment }
        // The default date is not a boundary, so Next goes to the time step.
        next(R.id.btn_onboarding_birthdate_next, R.id.onboardingBirthTimeFragment)
        pass(600)
        // This link skips the time and opens the location step.
        ScreenProbe.touch(view(R.id.tv_onboarding_time_help))
        waitFor("the location step") { step() == R.id.onboardingBirthLocationFragment }
    }

    @Test
    fun theCarouselSwipesThroughItsThreeFeaturePages() {
        // No keyboard handler or tap here: the test only swipes the carousel by setting its
        // current item.
        activity = Program.launch().get()
        pass(1500)
        assertEquals(activity.getString(R.string.onboarding_1_title), view<TextView>(R.id.tv_onboarding_header_text_title).text)
        val pager = view<ViewPager2>(R.id.vp_onboarding_features)
        // Pages are set directly rather than by dragging.
        pager.currentItem = 1
        pass(1000)
        pager.currentItem = 2
        pass(1000)
        assertEquals(activity.getString(R.string.onboarding_3_title), view<TextView>(R.id.tv_onboarding_header_text_title).text)
        // The pager's pages are the three layout-only feature pages, neither a step nor the host.
        val pages = activity.supportFragmentManager.fragments.filter { it !is NavHostFragment }.map { it::class }
        // The pages are listed in the order the fragment manager holds them.
        assertEquals(listOf(OnboardingWelcome::class, OnboardingAstrologicalForecastFragment::class, OnboardingEverythingFragment::class), pages)
    }

    @Test
    fun anEmptyOrBlankNameKeepsNextDisabled() {
        startOnboarding()
        val name = view<EditText>(R.id.et_onboarding_name)
        val next = view<Button>(R.id.btn_onboarding_name_next)
        // Next starts disabled on an empty field and stays disabled for whitespace.
        assertFalse(next.isEnabled)
        name.setText("   ")
        pass(200)
        assertFalse(next.isEnabled)
        name.setText("Ann")
        pass(200)
        assertTrue(next.isEnabled)
        name.setText("")
        pass(200)
        assertFalse(next.isEnabled)
    }

    @Test
    fun skippingNameAndTimeStoresTheSkipMarksAndANonBoundaryDateGoesStraightToTheTime() {
        quickToLocation()
        val prefs = Program.prefs
        // A skipped name is stored as this token.
        assertEquals("skipped_text_token", prefs.getString("pref_key_name", null))
        assertEquals("aries", prefs.getString("pref_key_sign", null))
        assertEquals("zodiac_system_west_1", prefs.getString("zodiac_system", null))
        // When the time is skipped, 12:00 is stored.
        assertTrue(prefs.getString("pref_key_birth_day_and_time", "")!!.startsWith("04/12/1961 12:00:"))
        assertEquals(true, prefs.getBoolean("skipped_birth_time", false))
    }

    @Test
    fun aBoundaryDateOffersBothSignsAndKeepsTheFirstSystemsUnlessTheOtherIsChosen() {
        startOnboarding()
        view<EditText>(R.id.et_onboarding_name).setText("Ann")
        next(R.id.btn_onboarding_name_next, R.id.onboardingBirthDateFragment)
        // 22 August: leo in the first western system, virgo in the second.
        date(1990, 7, 22)
        next(R.id.btn_onboarding_birthdate_next, R.id.boundarySignFragment)
        // Next is taken without choosing, so the first system's sign stays.
        next(R.id.btn_onboarding_boundary_sign_next, R.id.onboardingBirthTimeFragment)
        assertEquals("leo", Program.prefs.getString("pref_key_sign", null))
        assertEquals("zodiac_system_west_1", Program.prefs.getString("zodiac_system", null))
    }

    @Test
    fun theBirthDateCannotBeLaterThanThirteenYearsAgo() {
        startOnboarding()
        ScreenProbe.touch(view(R.id.tv_onboarding_skip_name))
        waitFor("the date step") { step() == R.id.onboardingBirthDateFragment }
        // The limit is today thirteen years ago.
        val cap = Calendar.getInstance().apply { add(Calendar.YEAR, -13) }
        val picker = view<DatePicker>(R.id.dp_onboarding_birthdate)
        // Asking for 1 January eight years past the limit is clamped to the limit's own year,
        // month and day.
        picker.updateDate(cap.get(Calendar.YEAR) + 8, 0, 1)
        assertEquals(cap.get(Calendar.YEAR), picker.year)
        assertEquals(cap.get(Calendar.MONTH), picker.month)
        assertEquals(cap.get(Calendar.DAY_OF_MONTH), picker.dayOfMonth)
    }

    @Test
    fun nextOnTheLocationStepDoesNothingUntilACityIsPicked() {
        quickToLocation()
        val input = view<EditText>(R.id.ac_onboarding_birth_location)
        // The text is typed without picking a city, so Next stays disabled.
        input.requestFocus()
        input.setText("Lond")
        waitFor("cities") { (view<RecyclerView>(R.id.rv_onboarding_birth_location).adapter?.itemCount ?: 0) > 0 }
        val next = view<Button>(R.id.btn_onboarding_birth_location_next)
        assertFalse(next.isEnabled)
        // Back from another app, the typed text enables Next though no city was picked.
        program.pause().resume()
        pass(400)
        assertTrue(next.isEnabled)
        // Next is enabled, but the click shows no setup, stays on the step and stores nothing.
        next.performClick()
        pass(1500)
        assertNull(dialog("setup"))
        assertEquals(R.id.onboardingBirthLocationFragment, step())
        assertFalse(Program.prefs.contains("pref_key_onboarding_complete"))
        // A picked city no longer counts once the field's text has changed.
        pickCity("Paris")
        // Changing the text after a city was picked means the picked city no longer counts, so no
        // location is stored.
        input.setText("Lond")
        next.performClick()
        pass(1500)
        assertNull(dialog("setup"))
        assertFalse(Program.prefs.contains("pref_key_location"))
    }

    @Test
    fun setupOfflineShowsTheErrorLookAndItsCloseButtonLeadsToTheMainScreen() {
        quickToLocation()
        pickCity("Paris")
        // The setup's connection probe fails.
        StandInServer.pointedAt(StandInServer.NOWHERE) {
            ScreenProbe.touch(view(R.id.btn_onboarding_birth_location_next))
            // The error look shows this stub.
            waitFor("the error look") { dialog("setup")?.dialog?.findViewById<View>(R.id.iv_setup_error_number_stub)?.visibility == View.VISIBLE }
            pass(2000)
            assertEquals(activity.getString(R.string.setup_internet_conection_error_header), dialogView<TextView>("setup", R.id.tv_setup_header).text)
            // The close button shows only on the error look, and it ends onboarding at the main
            // screen.
            ScreenProbe.touch(dialogView("setup", R.id.iv_setup_close))
            waitFor("the main screen") { destination() == R.id.mainActivity && dialog("setup") == null }
        }
        // Onboarding is marked complete even though setup failed.
        assertTrue(Program.prefs.getBoolean("pref_key_onboarding_complete", false))
    }

    @Test
    fun leavingTheAppAsSetupFinishesStillReachesThePaywall() {
        quickToLocation()
        pickCity("Tokyo")
        ScreenProbe.touch(view(R.id.btn_onboarding_birth_location_next))
        // Setup has finished when its symbol shimmer becomes INVISIBLE. Leaving and returning at
        // that moment must still bring up the paywall.
        waitFor("setup finished", 90_000) { dialog("setup")?.dialog?.findViewById<View>(R.id.symbol_shimmer)?.visibility == View.INVISIBLE }
        program.pause().resume()
        waitFor("the paywall") { dialog("setup_dialog")?.dialog?.isShowing == true }
    }

    @Test
    fun aPremiumUserGoesFromSetupToTheMainScreenWithoutThePaywall() {
        // With a yearly grant, setup leads to the main screen and no paywall is created.
        PlayStoreStandIn.grant("plus_year")
        quickToLocation()
        pickCity("Tokyo")
        ScreenProbe.touch(view(R.id.btn_onboarding_birth_location_next))
        waitFor("setup", 5_000) { dialog("setup") != null }
        waitFor("the main screen", 90_000) { destination() == R.id.mainActivity }
        assertNull(dialog("setup_dialog"))
    }
}
