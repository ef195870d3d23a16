/*
 * Opens the moon calendar from the today tab's lunar card and checks its day strip carousel, its
 * text ViewPager and the paywall's click blocker against StandInServer data and billing grants.
 * Position 30 is today in both the strip and the pager, so tests count days as offsets from 30.
 * open() waits for the shimmer to go and for the strip to settle on 30 before a test acts.
 * scroll() and drawFrames() then advance the clock until smooth scrolls finish. The last test
 * builds DayStripAdapter on its own, without the activity.
 */
package net.pelnoria.midheaven.ui.mooncalendar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.astrology.MoonCalendarModel
import app.ui.binding.MoonCalendarItemBinding
import com.android.billingclient.api.PlayStoreStandIn
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.ScreenProbe.centred
import net.pelnoria.midheaven.ui.ScreenProbe.serverArray
import net.pelnoria.midheaven.ui.ScreenProbe.tap
import net.pelnoria.midheaven.ui.ScreenProbe.texts
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.mooncalendar.adapters.DayStripAdapter
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Program
import testsupport.StandInServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The moon calendar, opened from the today tab of the program's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoonCalendarTest {
    private lateinit var activity: LaunchActivity
    private lateinit var host: NavHostFragment

    /**
     * These getters look the views up again on each read, because the screen inflates them only
     * after the calendar opens.
     */
    private val strip get() = activity.findViewById<RecyclerView>(R.id.carousel)
    private val pager get() = activity.findViewById<ViewPager>(R.id.vp_moon_calendar_text)
    private val blocker get() = activity.findViewById<View>(R.id.v_moon_calendar_click_blocker)
    private val dialog get() = host.childFragmentManager.findFragmentByTag("subscribe dialog")

    /**
     * Leaves the program on the today tab with its NavHostFragment in host and the lunar card
     * shown, ready to be clicked.
     */
    private fun openToday() {
        Program.onboarded()
        activity = Program.launch().get()
        assertTrue(Program.idleUntil { activity.findViewById<View>(R.id.today_navigation_container) != null })
        host = FragmentManager.findFragment<Fragment>(activity.findViewById(R.id.today_navigation_container))
            .childFragmentManager.findFragmentById(R.id.today_navigation_container) as NavHostFragment
        // The lunar card has to be shown before anything clicks it.
        assertTrue(Program.idleUntil { activity.findViewById<View>(R.id.rl_today_lunar)?.isShown == true })
    }

    private fun open() {
        openToday()
        // The today tab's lunar card opens the calendar.
        activity.findViewById<View>(R.id.rl_today_lunar).performClick()
        // The shimmer is GONE once the calendar's data has loaded.
        assertTrue(Program.idleUntil { activity.findViewById<View>(R.id.shimmer_layout)?.visibility == View.GONE })
        // This wait is not asserted. Tests that depend on the strip being at 30 assert that
        // themselves.
        Program.idleUntil { strip.scrollState == RecyclerView.SCROLL_STATE_IDLE && centred(strip) == 30 }
    }

    @After
    fun stop() = Program.stop()

    private fun scroll(days: Int) {
        // Scrolls by whole cells of the first child's width. A count of 5 moves from 30 toward 35.
        strip.smoothScrollBy(days * strip.getChildAt(0).width, 0)
        Program.idleUntil { strip.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // This condition is never true, so the full second always passes and the pager and any
        // paywall can follow the strip.
        Program.idleUntil(1_000) { false }
    }

    /** The pager's page for [position]: pages stand side by side, one pager width each. */
    private fun page(position: Int): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == position * pager.width }

    @Test
    fun todaysPageShowsTheServersPhaseSignAndLunarDay() {
        open()
        // The tz parameter is the default zone's raw offset in whole hours, truncated by integer
        // division, so 19800000 ms gives 5. Index 30 of the returned array is today.
        val today = serverArray("v2/lunar?tz=${TimeZone.getDefault().rawOffset / 3_600_000}").getJSONObject(30)
        val entries = serverArray("v2/application-content/moon/en/all").let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
        // Each list is the title, then the subtitle, then the paragraphs of the entry's first
        // block. optString gives an empty string for a missing title or subtitle, so index 2 is
        // always the first paragraph.
        fun lines(key: String): List<String> = entries.first { it.getString("key") == key }.getJSONObject("content")
            .getJSONArray("text").getJSONObject(0).let { block -> listOf(block.optString("title"), block.optString("subtitle")) +
                (0 until block.getJSONArray("text").length()).map { block.getJSONArray("text").getString(it) } }
        val sign = today.getString("sign")
        val phase = today.getString("phase")
        assertEquals(30, pager.currentItem)
        // Today's strip cell shows only the word Today.
        assertEquals(listOf("Today"), texts(strip.findViewHolderForAdapterPosition(30)!!.itemView))
        val shown = texts(page(30))
        // The date is formatted as full month name and day in the default locale.
        val date = SimpleDateFormat("MMMM d", Locale.getDefault()).format(DateTime(today.getString("date")).toDate())
        assertTrue(shown.toString(), "Lunar calendar for today, $date" in shown)
        // The phase name comes from the string resource named after the phase with - replaced by
        // _, so "full-moon" reads full_moon.
        assertTrue(shown.toString(), activity.getString(activity.resources.getIdentifier(phase.replace("-", "_"), "string",
            activity.packageName)) in shown)
        // The sign gets a capital first letter, so "leo" shows as "Moon in Leo".
        assertTrue(shown.toString(), "Moon in ${sign.replaceFirstChar { it.uppercase() }}" in shown)
        assertTrue(shown.toString(), lines("sign-$sign-t")[2] in shown)
        assertTrue(shown.toString(), lines("phase-$phase")[2] in shown)
        // The label and the lunar day number are a single text, separated by a newline.
        assertTrue(shown.toString(), "Lunar day\n${today.getInt("day")}" in shown)
        assertTrue(shown.toString(), lines("day-${today.getInt("day")}")[2] in shown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' widths are their texts' as drawn
    fun theStripShowsTheDaysAroundTodayWhole() {
        open()
        // A label counts as whole when its visible rect has its full width and is at most 1 px
        // short of its full height.
        fun whole(label: View) = Rect().let { label.getGlobalVisibleRect(it) && it.width() == label.width && it.height() >= label.height - 1 }
        // Checks cells 29 to 31, the days around today. The wait lasts up to 3 s because their
        // holders may not be bound yet.
        assertTrue(Program.idleUntil(3_000) {
            (29..31).all { strip.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.tv_moon_calendar_week_day)?.let(::whole) == true }
        })
    }

    @Test
    fun aDayFiveDaysAheadOpensThePaywallForAnUnpaidUser() {
        open()
        // Five days ahead is beyond what an unpaid user may open, so the paywall and the blocker
        // appear.
        scroll(5)
        assertTrue(dialog is SubscriptionDialog)
        assertEquals(View.VISIBLE, blocker.visibility)
        // Closing the paywall lifts the blocker and returns to today.
        val close = (dialog as SubscriptionDialog).dialog!!.findViewById<View>(R.id.iv_subscription_close)
        // Taps 1 px in from the close icon's left edge.
        tap(close, 1f)
        Program.idleUntil { centred(strip) == 30 && strip.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertEquals(30, centred(strip))
        assertEquals(30, pager.currentItem)
        assertEquals(View.GONE, blocker.visibility)
    }

    @Test
    fun aPaidUserBrowsesAnyDay() {
        // The grant is made before launch, so the purchase is already there when the calendar
        // checks it.
        PlayStoreStandIn.grant("plus_month")
        open()
        scroll(5)
        // The pager follows the strip to day 35 with no paywall.
        assertEquals(35, pager.currentItem)
        assertNull(dialog)
    }

    @Test
    fun stripPagerAndCentreButtonFollowEachOther() {
        open()
        // One day ahead is open to an unpaid user.
        scroll(1)
        assertEquals(31, pager.currentItem)
        assertNull(dialog)
        // One tap on the centre button returns to today.
        activity.findViewById<View>(R.id.moon_calendar_center_button).performClick()
        Program.idleUntil { centred(strip) == 30 && pager.currentItem == 30 }
        assertEquals(30, centred(strip))
        // A swipe to the previous page moves the strip along.
        drawFrames()
        // Drags rightward from x 40 to x 300, which pages back one day.
        tap(pager, 40f, 300f)
        Program.idleUntil { centred(strip) == 29 && strip.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertEquals(29, pager.currentItem)
        assertEquals(29, centred(strip))
    }

    @Test
    fun todaysPageSharesItsCardAndStory() {
        open()
        drawFrames()
        // Page 30 is today's page, which holds today's share icons.
        tap(page(30).findViewById(R.id.iv_moon_calendar_share), 1f)
        assertTrue(Program.idleUntil { activity.supportFragmentManager.findFragmentByTag("share") is ShareBottomSheetFragment })
        assertTrue(File(activity.filesDir, "images/horoscope.jpg").length() > 0)
        // Page 30 is looked up again for the story icon.
        tap(page(30).findViewById(R.id.iv_moon_calendar_share_story), 1f)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("com.instagram.share.ADD_TO_STORY", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun offlineTheCalendarRaisesTheNoInternetStub() {
        openToday()
        // Inside this block the app reaches the server at NOWHERE.
        StandInServer.pointedAt(StandInServer.NOWHERE) {
            activity.findViewById<View>(R.id.rl_today_lunar).performClick()
            assertTrue(Program.idleUntil { activity.findViewById<View>(R.id.l_today_no_internet_stub).visibility == View.VISIBLE })
            // The shimmer stays visible while the no-internet stub shows.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.shimmer_layout).visibility)
        }
    }

    @Test
    fun dayStripLabelsEachCellItsOwnDay() {
        val context = RuntimeEnvironment.getApplication()
        val now = DateTime()
        fun day(offset: Int, phase: String, lunarDay: Int?) =
            MoonCalendarModel(now.plusDays(offset).toString("yyyy-MM-dd"), lunarDay, null, "leo", phase)
        // Four days from yesterday to two days ahead. The first two have no lunar day, and the
        // phases cover new moon, full moon and two others.
        val adapter = DayStripAdapter(listOf(day(-1, "new-moon", null), day(0, "full-moon", null),
            day(1, "waxing-crescent", 3), day(2, "waning-gibbous", 20)))
        val parent = FrameLayout(context)
        // Each index is passed as its view type, giving four separate holders.
        val holders = (0..3).map { adapter.onCreateViewHolder(parent, it) }
        // Bound in reverse, so a holder writing into the last inflated cell would show.
        (3 downTo 0).forEach { adapter.onBindViewHolder(holders[it], it) }
        // The day two ahead is expected as its short weekday name in the default locale.
        val weekday = SimpleDateFormat("EEE", Locale.getDefault()).format(now.plusDays(2).toDate())
        // Yesterday, today and tomorrow are named; any later day shows its weekday.
        assertEquals(listOf("Yesterday", "Today", "Tomorrow", weekday),
            holders.map { MoonCalendarItemBinding.bind(it.itemView).weekDay.text.toString() })
        // New and full moon have their own icons; other days show their lunar day's.
        assertEquals(listOf(R.drawable.ic_moon30, R.drawable.ic_moon15, R.drawable.ic_moon3, R.drawable.ic_moon20),
            holders.map { shadowOf(MoonCalendarItemBinding.bind(it.itemView).moonCalendarItem.drawable).createdFromResId })
    }

    /** Draws the window as a device's frames do, until the pager's own smooth scroll has reached its page. */
    private fun drawFrames() = Program.idleUntil(2_000) {
        // Each round draws the whole decor view into a new bitmap. The wait ends when the pager's
        // scrollX equals its current item times its width, for example 29 × 1080 = 31320.
        val window = activity.window.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        pager.scrollX == pager.currentItem * pager.width
    }
}
