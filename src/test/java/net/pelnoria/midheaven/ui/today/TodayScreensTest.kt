/*
 * Starts the whole program with onboarding already done and checks the today tab, the horoscope
 * detail and the dashboard. Expected texts come from the same Koin interactors the screens use, so
 * they follow the server's answers instead of fixed strings. Fragments are found by searching
 * fragment managers recursively, and list cards are scrolled into place before being read. Network
 * failures come either from aiming the API at an unreachable address or from a local proxy, built
 * by failing, that answers 404 for chosen path prefixes and forwards every other request to the
 * usual server. The fixed screen qualifiers give every test the same layout size.
 */
package net.pelnoria.midheaven.ui.today

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.astrology.HoroscopeModel
import app.zodiac2.ZodiacPreferences
import com.android.billingclient.api.PlayStoreStandIn
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.getDrawableRes
import net.pelnoria.midheaven.ui.ScreenProbe
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.dashboard.DashboardFragment
import net.pelnoria.midheaven.ui.horoscope.HoroscopeFragment
import net.pelnoria.midheaven.ui.horoscope.HoroscopePresenter
import net.pelnoria.midheaven.ui.horoscope.HoroscopeView
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Program
import testsupport.StandInServer

/**
 * The today tab, the horoscope detail and the dashboard tab, from the program's start with a
 * finished onboarding (Ann, leo) in the preferences, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxxhdpi")
class TodayScreensTest {
    /**
     * Resolved on each use, the same way the app resolves it, so the interactor calls below ask
     * for the same language the screens show.
     */
    private val locale get() = LocaleResolver.resolveLocale()
    /**
     * A reified lookup in the global Koin container, so the expected data comes from the very
     * instances the screens use.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    @After
    fun stop() {
        PlayStoreStandIn.owned.clear()
        Program.stop()
    }

    /**
     * Depth-first: each fragment is either returned if it has the type or searched through its
     * children, so the first match in order wins and null means there is none at any depth.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun <T : Fragment> LaunchActivity.screen(type: Class<T>) = supportFragmentManager.find(type)

    /** Starts the program and waits until the today tab has revealed its loaded content. */
    private fun start(): LaunchActivity {
        Program.onboarded()
        val activity = Program.launch().get()
        // The today tab counts as loaded once its shimmer is GONE.
        assertTrue(Program.idleUntil {
            activity.screen(TodayFragment::class.java)?.view?.findViewById<View>(R.id.today_shimmer)?.visibility == View.GONE
        })
        return activity
    }

    /** Taps today's card and waits until the horoscope detail shows its text. */
    private fun LaunchActivity.openTodayDetail() {
        // The tap goes to the card's gradient view, which handles clicks for the whole card.
        card(0).findViewById<View>(R.id.iv_today_horoscope_gradient).performClick()
        assertTrue(Program.idleUntil {
            screen(HoroscopeFragment::class.java)?.view?.findViewById<View>(R.id.rl_horoscope_text)?.isShown == true
        })
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The period card at [position], laid out by scrolling the list to it. */
    private fun LaunchActivity.card(position: Int): View {
        val list = screen(TodayFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_today_horoscope)
        list.scrollToPosition(position)
        // The wait's result is ignored; the !! below fails the test if no holder appears within 1
        // s.
        Program.idleUntil(1_000) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A card counts as locked only when its lock overlay is VISIBLE; INVISIBLE or GONE both mean
     * unlocked.
     */
    private fun View.locked() = findViewById<View>(R.id.rl_today_horoscope_lock).visibility == View.VISIBLE

    @Test
    fun todayTabShowsTheDayForTheUsersSign() {
        val activity = start()
        val view = activity.screen(TodayFragment::class.java)!!.requireView()
        // The expected match comes from the same interactor the screen uses, and the !! fails the
        // test if it returns null.
        val match = runBlocking { get<HoroscopeInteractor>().getSignMatch(locale, "leo") }!!
        assertEquals(runBlocking { get<WebDataInteractor>().getGreeting(locale) }, view.text(R.id.tv_today_header_subtitle))
        // The match holds sign keys, turned into display names through the first western system
        // the way the screen shows them.
        val signs = get<ZodiacPreferences>().firstWesternSystem
        listOf(R.id.today_sign_match_friendship_sign to match.friendshipSign,
            R.id.today_sign_match_business_sign to match.businessSign,
            R.id.today_sign_match_love_sign to match.loveSign).forEach { (card, sign) ->
            assertEquals(activity.getString(signs.findSignByKey(sign)!!.zodiacName),
                view.findViewById<View>(card).text(R.id.tv_today_sign_match_sign))
        }
        val titles = listOf(R.string.today, R.string.tomorrow, R.string.week, R.string.month, R.string.year)
        // An unpaid user with every request answered gets five period cards.
        assertEquals(5, view.findViewById<RecyclerView>(R.id.rv_today_horoscope).adapter!!.itemCount)
        titles.forEachIndexed { i, title ->
            val card = activity.card(i)
            assertEquals(activity.getString(title), card.text(R.id.tv_item_today_horoscope_title))
            // Today and tomorrow are free; week, month and year are locked for an unpaid user.
            assertEquals(i >= 2, card.locked())
        }
        val quote = runBlocking { get<WebDataInteractor>().fetchDailyQuote(locale) }!!
        // startsWith lets the quote view show more text after the quote itself.
        assertTrue(view.text(R.id.tv_today_quote).startsWith(quote.text))
        val song = runBlocking { get<WebDataInteractor>().fetchTodaySong("leo", locale) }!!
        assertEquals(song.name, view.text(R.id.tv_today_song_name))
        // The plus button shows for an unpaid user; the premium test checks that it is hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_today_subscribe).visibility)
    }

    @Test
    fun aCardBoundAfterAnotherWasCreatedShowsItsOwnPeriod() {
        val activity = start()
        val list = activity.screen(TodayFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_today_horoscope)
        // Two holders are created before the first one is bound at position 1, so a holder that is
        // not the most recently created must still show its own period, tomorrow.
        val first = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.createViewHolder(list, 0)
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(first, 1)
        assertEquals(activity.getString(R.string.tomorrow), first.itemView.text(R.id.tv_item_today_horoscope_title))
    }

    @Test
    fun lockedWeekCardOpensThePaywallForAnUnpaidUser() {
        val activity = start()
        activity.card(2).findViewById<View>(R.id.iv_today_horoscope_gradient).performClick()
        // The wait's result is ignored, and the next line asserts directly that the paywall is
        // there.
        Program.idleUntil(2_000) { activity.screen(SubscriptionDialog::class.java) != null }
        assertNotNull(activity.screen(SubscriptionDialog::class.java))
        // The paywall is a dialog, not a destination, so navigation stays on todayFragment.
        assertEquals(R.id.todayFragment, activity.screen(TodayFragment::class.java)!!.findNavController().currentDestination?.id)
    }

    @Test
    fun todayCardOpensTheHoroscopeDetailWithItsText() {
        val activity = start()
        activity.openTodayDetail()
        // Type 0 is today's horoscope, the one behind the card that openTodayDetail taps.
        val horoscope = runBlocking { get<HoroscopeInteractor>().getHoroscopeByType(0, locale, "leo") }!!
        val list = activity.screen(HoroscopeFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_horoscope)
        // The list shows one row for each text block of the horoscope.
        assertEquals(horoscope.text.size, list.adapter!!.itemCount)
        // The rows are laid out on a later frame than the one that showed the text block.
        assertTrue(Program.idleUntil(1_000) { list.findViewHolderForAdapterPosition(0) != null })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tv_moon_calendar_text)
        // The expected start is the first 30 characters of the first paragraph with asterisks
        // removed, since the shown text has them stripped.
        assertTrue(first.startsWith(horoscope.text[0].content[0].replace("*", "").take(30)))
    }

    @Test
    fun horoscopeShareOpensTheShareSheet() {
        val activity = start()
        activity.openTodayDetail()
        ScreenProbe.touch(activity.screen(HoroscopeFragment::class.java)!!.requireView().findViewById(R.id.iv_horoscope_share))
        // The share sheet is a fragment, so it is found through the fragment search.
        assertTrue(Program.idleUntil { activity.screen(ShareBottomSheetFragment::class.java) != null })
    }

    @Test
    fun dashboardShowsTheUserAndOpensTheSignLibrary() {
        val activity = start()
        // The dashboard item of the bottom navigation switches to that tab.
        activity.findViewById<View>(R.id.dashboard_screen).performClick()
        assertTrue(Program.idleUntil {
            activity.screen(DashboardFragment::class.java)?.view?.findViewById<View>(R.id.dashboard_shimmer)?.visibility == View.GONE
        })
        val dashboard = activity.screen(DashboardFragment::class.java)!!
        val view = dashboard.requireView()
        assertEquals("Ann", view.text(R.id.tv_dashboard_name))
        assertEquals(activity.getString(R.string.zodiac_leo), view.text(R.id.tv_dashboard_sign_zodiac_name))
        // The sun point, matched on the point name, carries the sun's sign.
        assertTrue(view.text(R.id.tv_dashboard_profile_sun).startsWith(activity.getString(R.string.natal_chart_first_sun)))
        view.findViewById<View>(R.id.l_dashboard_sign).performClick()
        // The condition never holds, so this waits the full 2 s for the navigation to finish
        // before the destination is read.
        Program.idleUntil(2_000) { false }
        assertEquals(R.id.signLibraryFragment, dashboard.findNavController().currentDestination?.id)
    }

    @Test
    fun premiumUnlocksThePeriodsAndHidesThePlusButton() {
        PlayStoreStandIn.grant("plus_month")
        val activity = start()
        (2..4).forEach { assertTrue(!activity.card(it).locked()) }
        val view = activity.screen(TodayFragment::class.java)!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_today_subscribe).visibility)
        activity.card(2).findViewById<View>(R.id.iv_today_horoscope_gradient).performClick()
        assertTrue(Program.idleUntil { activity.screen(HoroscopeFragment::class.java) != null })
        // A premium tap on the week card goes to the detail without a paywall.
        assertNull(activity.screen(SubscriptionDialog::class.java))
    }

    @Test
    fun weekCardSubtitleIsTheWeeksEnd() {
        val activity = start()
        // Type 2 is the weekly horoscope, and its subtitle shows the week's end: a weekly date on
        // day d gives day d+7, formatted with the week date format and prefixed by
        // week_item_first_word.
        val weekly = runBlocking { get<HoroscopeInteractor>().getHoroscopeByType(2, locale, "leo") }!!
        val end = SimpleDateFormat(activity.getString(R.string.horoscope_item_date_format_week), Locale.getDefault())
            .format(DateTime(weekly.date).plusDays(7).toDate())
        assertEquals("${activity.getString(R.string.week_item_first_word)} $end",
            activity.card(2).text(R.id.tv_item_today_horoscope_subtitle))
    }

    @Test
    fun offlineShowsTheNoInternetStub() {
        StandInServer.pointedAt(StandInServer.NOWHERE) {
            Program.onboarded()
            val activity = Program.launch().get()
            assertTrue(Program.idleUntil {
                activity.findViewById<View>(R.id.l_today_no_internet_stub)?.visibility == View.VISIBLE
            })
            // Offline, loading never finishes, so the shimmer stays VISIBLE while the no-internet
            // stub shows.
            assertEquals(View.VISIBLE, activity.screen(TodayFragment::class.java)!!.requireView()
                .findViewById<View>(R.id.today_shimmer).visibility)
        }
    }

    /** Runs [test] with the API at a server that fails the paths under [prefixes]. */
    private fun withFailing(vararg prefixes: String, test: () -> Unit) {
        // The proxy is created before the API is aimed at it and stopped in finally, so its port
        // is released even when the test fails.
        val failing = failing(StandInServer.url, *prefixes)
        try {
            // The proxy was bound to port 0, so the port the system actually chose is read back
            // from its address.
            StandInServer.pointedAt("http://127.0.0.1:${failing.address.port}/", test)
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun aFailedSectionIsHiddenAndTheCardsKeepTheirArt() = withFailing("/v2/song/", "/v2/horoscope/weekly") {
        val activity = start()
        val view = activity.screen(TodayFragment::class.java)!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.rl_today_song_of_day).visibility)
        // With the weekly request failing, 4 of the 5 cards remain.
        assertEquals(4, view.findViewById<RecyclerView>(R.id.rv_today_horoscope).adapter!!.itemCount)
        // With the week missing, the third card is the month's, and so is its art.
        val card = activity.card(2)
        assertEquals(activity.getString(R.string.month), card.text(R.id.tv_item_today_horoscope_title))
        val art = card.findViewById<ImageView>(R.id.iv_today_horoscope_background).drawable.constantState
        // Any of month_horoscope_image_0 to _2 is accepted; drawables are compared by constant
        // state because each load gives a new Drawable instance.
        assertTrue((0..2).any { activity.getDrawableRes("month_horoscope_image_$it")!!.constantState == art })
    }

    @Test
    fun theSignMatchSharesWithNoPeriodLoaded() = withFailing("/v2/horoscope/daily", "/v2/horoscope/weekly",
        "/v2/horoscope/monthly", "/v2/horoscope/yearly") {
        val activity = start()
        val view = activity.screen(TodayFragment::class.java)!!.requireView()
        // All four period requests fail, so the card list is empty.
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rv_today_horoscope).adapter!!.itemCount)
        // The share image is dated today when no period is there to date it.
        view.findViewById<View>(R.id.iv_today_sign_match_share).performClick()
        assertTrue(Program.idleUntil { activity.screen(ShareBottomSheetFragment::class.java) != null })
    }

    @Test
    fun aHoroscopeThatFailsToLoadShowsTheNoInternetStub() = withFailing("/v2/horoscope/daily") {
        val activity = start()
        val stub = activity.findViewById<View>(R.id.l_today_no_internet_stub)
        // The stub is not showing before the detail opens; it appears only once the detail's daily
        // request fails.
        assertNotEquals(View.VISIBLE, stub.visibility)
        activity.screen(TodayFragment::class.java)!!.findNavController().navigate(R.id.action_todayFragment_to_horoscopeFragment,
            bundleOf(HoroscopeFragment.SIGN_KEY to "leo", HoroscopeFragment.HOROSCOPE_TYPE_KEY to HoroscopePresenter.TYPE_TODAY))
        assertTrue(Program.idleUntil { stub.visibility == View.VISIBLE })
    }

    @Test
    fun aClosedHoroscopeDetailGetsNoLateCall() {
        StandInServer.url
        val calls = mutableListOf<String>()
        val view = object : HoroscopeView {
            override fun showNetworkError() { calls += "error" }
            override fun showHoroscope(horoscope: HoroscopeModel) { calls += "horoscope" }
        }
        // The presenter is destroyed right after it is built, the 2-second wait gives any request
        // it started time to return, and an empty list shows that neither view callback ran.
        HoroscopePresenter(view, get(), "leo", HoroscopePresenter.TYPE_TODAY).onDestroy()
        Program.idleUntil(2_000) { false }
        assertEquals(emptyList<String>(), calls)
    }

    /** A local server that answers 404 for paths under [prefixes] and passes the rest to [target]. */
    private fun failing(target: String, vararg prefixes: String): HttpServer {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.toString()
            if (prefixes.any { path.startsWith(it) }) {
                // A length of -1 tells HttpServer to send no body, and close ends the exchange.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            // trimEnd drops the target's trailing slash, since path already starts with one.
            val call = URL(target.trimEnd('/') + path).openConnection() as HttpURLConnection
            call.requestMethod = exchange.requestMethod
            // Host is skipped so the connection sends its own for the target, and only the first
            // value of each header is copied.
            exchange.requestHeaders.forEach { (k, v) -> if (k != null && k != "Host") call.setRequestProperty(k, v.first()) }
            if (exchange.requestMethod == "POST") {
                call.doOutput = true
                // For a POST, the request body is copied to the target before the response is
                // read, because responseCode sends the request.
                call.outputStream.use { exchange.requestBody.copyTo(it) }
            }
            // For a status of 400 or more, inputStream throws, so errorStream is read instead; a
            // null stream gives an empty body.
            val body = (if (call.responseCode < 400) call.inputStream else call.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
            call.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
            // An empty body is sent with length -1, meaning no body; otherwise the exact byte
            // count is given before writing.
            exchange.sendResponseHeaders(call.responseCode, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }
}
