/*
 * Launches the program onboarded as leo, switches the bottom navigation to the compatibility tab,
 * and drives its two sign carousels and its check button. openTab waits until both carousels have
 * a centred cell, because sign() and scroll() measure from the centred child. check() clicks the
 * button and waits for one of two outcomes, navigation to the description or the "subscribe
 * dialog" fragment, and each test then asserts which one happened. Expected percentages and text
 * lines are read from StandInServer's JSON instead of being written into the test.
 */
package net.pelnoria.midheaven.ui.compatibility

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.astrology.TextBlock
import app.astrology.TextModel
import app.astrology.TextModelContent
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.service.UpdateFlow
import net.pelnoria.midheaven.ui.ScreenProbe.centred
import net.pelnoria.midheaven.ui.ScreenProbe.serverArray
import net.pelnoria.midheaven.ui.ScreenProbe.tap
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.ScreenProbe.texts
import net.pelnoria.midheaven.ui.compatibility.description.CompatibilityDescriptionFragment
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Program
import java.io.File

/** The compatibility tab, reached from the program's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CompatibilityTest {
    private lateinit var activity: LaunchActivity
    private lateinit var host: NavHostFragment

    /**
     * The views are looked up anew on every read, because a rebuilt tab replaces them.
     */
    private val top get() = activity.findViewById<RecyclerView>(R.id.vp_compatibility_top)
    private val bottom get() = activity.findViewById<RecyclerView>(R.id.vp_compatibility_bottom)
    private val destination get() = host.navController.currentDestination?.id
    /**
     * The paywall is a fragment tagged "subscribe dialog" in the tab's NavHostFragment, not in the
     * activity's manager.
     */
    private val dialog get() = host.childFragmentManager.findFragmentByTag("subscribe dialog")

    @Before
    fun openTab() {
        Program.onboarded(sign = "leo")
        activity = Program.launch().get()
        assertTrue(Program.idleUntil { activity.findViewById<View>(R.id.bottom_navigation_view) != null })
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.compatibility_screen
        // idleUntil returns false on timeout, and assertTrue turns that into a failure here
        // instead of a later null or -1.
        assertTrue(Program.idleUntil { top?.isShown == true && centred(top) >= 0 && centred(bottom) >= 0 })
        // FragmentManager.findFragment returns the fragment that owns the container view. The
        // NavHostFragment is the child of that fragment with the same container id.
        host = FragmentManager.findFragment<Fragment>(activity.findViewById(R.id.compatibility_navigation_container))
            .childFragmentManager.findFragmentById(R.id.compatibility_navigation_container) as NavHostFragment
    }

    @After
    fun stop() = Program.stop()

    /**
     * The carousel positions repeat every 12 cells, so the remainder is the sign index. In the
     * assertions below, leo reads 4, cancer 3 and gemini 2.
     */
    private fun sign(list: RecyclerView) = centred(list) % 12

    private fun scroll(list: RecyclerView, cells: Int) {
        // Scrolls by whole cells using the first child's width, which assumes every cell is
        // equally wide. A negative count scrolls toward lower positions, so the top list going
        // from 4 with -1 lands on 3.
        list.smoothScrollBy(cells * list.getChildAt(0).width, 0)
        Program.idleUntil { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
    }

    private fun check() {
        activity.findViewById<View>(R.id.btn_compatibility).performClick()
        // The result is not asserted here, so callers check destination or dialog themselves. The
        // wait ends after 2 s either way.
        Program.idleUntil(2_000) { destination != R.id.compatibility_screen || dialog != null }
    }

    /** The description shows both signs' names and a percentage. */
    private fun descriptionShows(vararg words: String) = Program.idleUntil {
        // Reads every shown text in the window. The percentage has to be a whole text matching
        // digits followed by %, such as "72%".
        texts(activity.window.decorView).let { shown -> words.all { it in shown } && shown.any { it.matches(Regex("\\d+%")) } }
    }

    @Test
    @Config(qualifiers = "h1200dp") // the description's texts sit below the fold of a small screen
    fun pickedPairOpensItsDescriptionWithTheServersPercentage() {
        // The top list starts on the user's own sign.
        assertEquals("the user's sign on top", 4, sign(top))
        scroll(bottom, 2)
        assertEquals(2, sign(bottom))
        check()
        assertEquals(R.id.compatibilityDescriptionFragment, destination)
        val all = serverArray("v2/application-content/compatibility/en/all")
        // The server entry for this pair is the one whose key is "gemini-leo". Its meta holds the
        // percentage as a string, and the first string of its first text block is the
        // description's first line.
        val entry = (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("key") == "gemini-leo" }
        val percent = entry.getJSONObject("meta").getString("percentage")
        val firstLine = entry.getJSONObject("content").getJSONArray("text").getJSONObject(0).getJSONArray("text").getString(0)
        assertTrue(descriptionShows("Leo", "Gemini", percent))
        // The first line may sit inside a longer text view, so a substring match is used.
        assertTrue(Program.idleUntil { texts(activity.window.decorView).any { firstLine in it } })
    }

    @Test
    fun theTopListStandsAboveTheBottomOneAndThePickedNamesShowWhole() {
        // The two carousels must not overlap vertically.
        assertTrue(top.bottom <= bottom.top)
        listOf(top to R.id.tv_item_compatibility_top_sign, bottom to R.id.tv_item_compatibility_bottom_sign).forEach { (list, id) ->
            val name = list.findViewHolderForAdapterPosition(centred(list))!!.itemView.findViewById<TextView>(id)
            val shown = Rect()
            assertTrue(name.getGlobalVisibleRect(shown))
            // The name's visible height may fall short of its full height by 1 px to allow for
            // rounding.
            assertTrue("${name.text} ${shown.height()} of ${name.height}", shown.height() >= name.height - 1)
        }
    }

    @Test
    fun secondDescriptionOfAnUnpaidUserOpensThePaywall() {
        // The first description opens without payment.
        check()
        assertEquals(R.id.compatibilityDescriptionFragment, destination)
        host.navController.navigateUp()
        Program.idleUntil { bottom?.isShown == true }
        // The second check opens the paywall in place, so the destination stays on the tab.
        check()
        assertTrue(dialog is SubscriptionDialog)
        assertEquals(R.id.compatibility_screen, destination)
    }

    @Test
    fun anAdWatchedInThePaywallOpensThePairShown() {
        // Marks the first description as already used, so this test's first check already yields
        // the paywall.
        Program.prefs.edit().putBoolean("first_time_compatibility_description", false).commit()
        check()
        // The ad provider reports the ad closed, as it does after the user watched it.
        (dialog as SubscriptionDialog).onAdDismissed()
        // The test only needs to reach the description; it does not assert on this wait.
        Program.idleUntil { destination == R.id.compatibilityDescriptionFragment }
        assertTrue(descriptionShows("Leo", "Aries"))
    }

    @Test
    fun aRebuiltTabStillPicksThePair() {
        // UpdateFlow is taken from Koin and updateUi runs in its scope, which rebuilds the tab.
        // The 500 ms idle that follows always runs in full, because its condition is false.
        GlobalContext.get().get<UpdateFlow>().run { launch { updateUi() } }
        Program.idleUntil(500) { false }
        // After the rebuild the top list still starts on leo (4), so one cell back gives cancer
        // (3).
        scroll(top, -1)
        assertEquals(3, sign(top))
        check()
        assertTrue(descriptionShows("Cancer", "Aries"))
    }

    @Test
    fun theDescriptionSharesItsCardAndStory() {
        check()
        assertTrue(descriptionShows("Leo", "Aries"))
        // tap presses 1 px in from the icon's left edge and 10 px below its top, so the touch
        // falls inside the icon.
        tap(activity.findViewById(R.id.iv_compatibility_description_share), 1f)
        assertTrue(Program.idleUntil { activity.supportFragmentManager.findFragmentByTag("share") is ShareBottomSheetFragment })
        // The card image is written to files/images/horoscope.jpg before the sheet is shown, and
        // must not be empty.
        assertTrue(File(activity.filesDir, "images/horoscope.jpg").length() > 0)
        tap(activity.findViewById(R.id.iv_compatibility_description_share_story), 1f)
        // The first activity started after the story tap is a chooser that wraps the story-share
        // action.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("com.instagram.share.ADD_TO_STORY", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun badgeBandsNameAndColourThePercentage() {
        check()
        Program.idleUntil { destination == R.id.compatibilityDescriptionFragment }
        // The primary navigation fragment of the host is the current destination, here the
        // description.
        val description = host.childFragmentManager.primaryNavigationFragment as CompatibilityDescriptionFragment
        val status = activity.findViewById<TextView>(R.id.tv_compatibility_description_percentage_status)
        val white = ContextCompat.getColor(activity, R.color.pureWhite)
        val blue = ContextCompat.getColor(activity, R.color.deepBlue)
        // Each row gives a percentage, the label expected for it and the background tint expected
        // for it, with band edges on both sides. For example, 39 gives very_bad with the 35 tint
        // and 40 gives bad with the 40 tint. 100 has no tint row, so only its label, text colour
        // and text are checked.
        listOf(
            Triple(0, R.string.compatibility_very_bad, R.color.compatibility_percents_35),
            Triple(39, R.string.compatibility_very_bad, R.color.compatibility_percents_35),
            Triple(40, R.string.compatibility_bad, R.color.compatibility_percents_40),
            Triple(49, R.string.compatibility_bad, R.color.compatibility_percents_40),
            Triple(50, R.string.compatibility_below_average, R.color.compatibility_percents_50),
            Triple(60, R.string.compatibility_average, R.color.compatibility_percents_60),
            Triple(70, R.string.compatibility_above_average, R.color.compatibility_percents_70),
            Triple(89, R.string.compatibility_not_bad, R.color.compatibility_percents_80),
            Triple(90, R.string.compatibility_good, R.color.compatibility_percents_90),
            Triple(99, R.string.compatibility_good, R.color.compatibility_percents_90),
            Triple(100, R.string.compatibility_great, null),
        ).forEach { (percent, name, tint) ->
            description.showCompatibilityText(TextModel("aries-leo", TextModelContent(listOf(TextBlock(null, null,
                mutableListOf("text")))), "compatibility", "en", mutableMapOf("percentage" to "$percent%")))
            // Each row calls showCompatibilityText directly with meta percentage "N%", so the
            // bands are tested without the server. This checks the label.
            assertEquals("$percent%", activity.getString(name), status.text.toString())
            // The text is blue from 50 to 89 inclusive and white outside that range, so 49 and 90
            // are white.
            assertEquals("$percent%", if (percent in 50..89) blue else white, status.currentTextColor)
            if (tint != null) assertNotNull("$percent%", status.background)
            if (tint != null) assertEquals("$percent%", ContextCompat.getColor(activity, tint), status.backgroundTintList!!.defaultColor)
            // The percent view shows the meta string exactly as it was given.
            assertEquals("$percent%", activity.findViewById<TextView>(R.id.tv_compatibility_description_percent).text.toString())
        }
    }
}
