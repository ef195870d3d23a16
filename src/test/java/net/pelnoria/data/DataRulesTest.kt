/*
 * Runs each rule under Robolectric, taking interactors and the WebRepositoryImpl database from the
 * global Koin context. The validator tests use a fixed clock and make no network calls. The
 * repository tests start StandInServer, put rows straight into the database, and then call an
 * interactor and check its answer or the stored rows. StandInServer is stopped after every test.
 * The failure test first points the app at a server that answers 503 and then at a closed port.
 */
package net.pelnoria.data

import android.app.Application
import app.astrology.HoroscopeText
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import net.pelnoria.data.db.horoscope.HoroscopeEntity
import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity
import net.pelnoria.data.db.status.StatusEntity
import net.pelnoria.data.model.LocalizedTextContent
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.domain.interactors.TranslationInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.WebRepository
import testsupport.StandInServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * The rules the data jobs rest on: when a cached horoscope or calendar day is still valid, which
 * caches a call fills or clears, and what a caller gets when the server fails or can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRulesTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    /**
     * The fixed time is read as UTC and the offset is added in hours. For example, with offset 3,
     * 22:00Z on May 10 counts as 01:00 on May 11 locally. getStartOfDay returns that same instant,
     * not midnight.
     */
    private fun clock(utc: String, offset: Int = 0) = object : TimeProvider {
        override fun getNow() = DateTime(utc, DateTimeZone.UTC)
        override fun getTimezoneOffset() = offset
        override fun getStartOfDay() = getNow()
    }

    /**
     * The first argument is 26, the value DataJobsTest reads as leo's id. The default text is an
     * empty JSON list.
     */
    private fun horoscopeRow(date: String, text: String = "[]") = HoroscopeEntity(26, text, date, "leo", false, "en", null)

    @After
    fun stop() = StandInServer.stop()

    /** The status answer is handled in a callback after the call returns: waits up to 5 s for [done]. */
    private suspend fun awaitStatusAnswer(done: suspend () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 50 ms and returns quietly at the deadline, so a missing answer shows up as a
        // failed assertion after the call.
        while (!done() && System.currentTimeMillis() < deadline) delay(50)
    }

    @Test
    fun horoscopeStaysValidUntilItsPeriodEndsInLocalTime() {
        fun valid(now: String, type: HoroscopeType, date: String, offset: Int = 0) =
            HoroscopeValidator(clock(now, offset)).isValid(horoscopeRow(date), type)
        // A Today row stays valid up to the last minute of its day, 23:59Z on the 10th, and
        // expires at 00:01 on the 11th.
        assertTrue(valid("2024-05-10T23:59:00Z", HoroscopeType.Today, "2024-05-10T00:00:00Z"))
        assertFalse(valid("2024-05-11T00:01:00Z", HoroscopeType.Today, "2024-05-10T00:00:00Z"))
        // Here the offset is 3, so 22:00Z is already 01:00 on the 11th locally, and the row dated
        // the 10th has expired.
        assertFalse(valid("2024-05-10T22:00:00Z", HoroscopeType.Today, "2024-05-10T00:00:00Z", offset = 3))
        // A Tomorrow row dated the 11th is valid on the 10th and stops being valid once the 11th
        // begins.
        assertTrue(valid("2024-05-10T12:00:00Z", HoroscopeType.Tomorrow, "2024-05-11T00:00:00Z"))
        assertFalse(valid("2024-05-11T00:01:00Z", HoroscopeType.Tomorrow, "2024-05-11T00:00:00Z"))
        // A Weekly row dated the 10th covers seven days: it is still valid on the 16th and invalid
        // on the 17th.
        assertTrue(valid("2024-05-16T12:00:00Z", HoroscopeType.Weekly, "2024-05-10T00:00:00Z"))
        assertFalse(valid("2024-05-17T12:00:00Z", HoroscopeType.Weekly, "2024-05-10T00:00:00Z"))
        // A Monthly row dated May 1 holds through May 31, and a Yearly row for 2024 has expired by
        // 00:01 on 2025-01-01.
        assertTrue(valid("2024-05-31T12:00:00Z", HoroscopeType.Monthly, "2024-05-01T00:00:00Z"))
        assertFalse(valid("2025-01-01T00:01:00Z", HoroscopeType.Yearly, "2024-01-01T00:00:00Z"))
    }

    @Test
    fun calendarDaysAreValidOnlyOnTheDayTheyWereFetched() {
        val validator = CalendarEntryValidator(clock("2024-05-10T12:00:00Z"))
        // DateTime parses the trailing Z as UTC, so the stored millis are an instant the validator
        // compares with its clock.
        fun fetchedAt(utc: String) = MoonCalendarEntity(0, DateTime(utc).millis, null, null, null, null, "full-moon")
        assertTrue(validator.validate(fetchedAt("2024-05-10T08:00:00Z")))
        // Being fetched on the previous day is enough to make the row invalid, even at the same
        // hour.
        assertFalse(validator.validate(fetchedAt("2024-05-09T12:00:00Z")))
        assertFalse(validator.validate(fetchedAt("2023-05-11T12:00:00Z")))
    }

    @Test
    fun storedHoroscopeIsServedWhileValidAndRefetchedOnceOutdated() = runBlocking(Dispatchers.IO) {
        StandInServer.startData()
        val db = (get<WebRepository>() as WebRepositoryImpl).database
        // Serialises the text with the app's Moshi as a List of LocalizedTextContent, the form a
        // horoscope row stores.
        val stored = get<Moshi>().adapter<List<LocalizedTextContent>>(
            Types.newParameterizedType(List::class.java, LocalizedTextContent::class.java)
        ).toJson(listOf(LocalizedTextContent("Stored", listOf("kept"))))
        val horoscopes = get<HoroscopeInteractor>()
        // Builds the local date the same way the app does: UTC now plus the whole-hour offset.
        val now = DateTime.now(DateTimeZone.UTC).plusHours(TimeZoneUtils.currentOffsetHours)

        // A row dated at today's local midnight is valid, so the stored text comes back, mapped to
        // HoroscopeText with a null second field.
        db.horoscopeDao().insert(horoscopeRow(now.toString("yyyy-MM-dd'T'00:00:00'Z'"), stored))
        assertEquals(listOf(HoroscopeText("Stored", null, listOf("kept"))), horoscopes.getHoroscopeByType(0, "en", "leo")!!.text)

        // A row dated two days back is outdated, so the interactor fetches again; the result
        // carries today's date and a title other than "Stored".
        db.horoscopeDao().insert(horoscopeRow(now.minusDays(2).toString("yyyy-MM-dd'T'00:00:00'Z'"), stored))
        val fresh = horoscopes.getHoroscopeByType(0, "en", "leo")!!
        assertTrue(fresh.date.startsWith(now.toString("yyyy-MM-dd")) && fresh.text[0].title != "Stored")
    }

    @Test
    fun syncDataDropsCachedTextsSoTheNextLocaleIsFetched() = runBlocking(Dispatchers.IO) {
        StandInServer.startData()
        val translations = get<TranslationInteractor>()
        // The first fetch caches the English text; asking for ru then still returns that English
        // content, because the cached text is served regardless of the locale asked for.
        assertTrue(translations.getCompatibilityText("en")!!.contains("\"locale\":\"en\""))
        assertTrue(translations.getCompatibilityText("ru")!!.contains("\"locale\":\"en\""))
        // Once invalidateCache has dropped the cached text, the same ru request goes to the server
        // and returns Russian content.
        get<WebDataInteractor>().invalidateCache()
        assertTrue(translations.getCompatibilityText("ru")!!.contains("\"locale\":\"ru\""))
    }

    @Test
    fun aNewerServerRevisionDropsOnlyTheContentItCovers() = runBlocking(Dispatchers.IO) {
        StandInServer.startData()
        val db = (get<WebRepository>() as WebRepositoryImpl).database
        // The stand-in reports revision 1 for every kind of content.
        db.statusDao().insert(StatusEntity(0, "1.0.57", 0, 1, 1, 1, 1))
        // Fills the compatibility and sign text caches first, so the status check has content both
        // to drop and to keep.
        get<TranslationInteractor>().getCompatibilityText("en")
        get<LocalizedTextInteractor>().getLocalizedText("en")

        get<WebDataInteractor>().checkStatus()
        // The wait covers both effects, the revision update and the dropped text, because the
        // status answer is handled asynchronously.
        awaitStatusAnswer { db.statusDao().getAll()?.compatibility == 1 && db.textDao().getByType("compatibility") == null }
        assertEquals("1.0.58", db.statusDao().getAll()!!.applicationVersion)
        assertNull(db.textDao().getByType("compatibility"))
        assertTrue(db.textDao().getByType("sign") != null)
    }

    @Test
    fun aStoredStatusRowWithoutRevisionsIsReplaced() = runBlocking(Dispatchers.IO) {
        StandInServer.startData()
        val db = (get<WebRepository>() as WebRepositoryImpl).database
        // All revisions are null here, and after the check the server's values fill the row, for
        // example moon becomes 1.
        db.statusDao().insert(StatusEntity(0, "1.0.57", null, null, null, null, null))
        get<WebDataInteractor>().checkStatus()
        awaitStatusAnswer { db.statusDao().getAll()?.applicationVersion == "1.0.58" }
        assertEquals(1, db.statusDao().getAll()!!.moon)
    }

    @Test
    fun theGreetingFollowsTheLocaleAskedFor() = runBlocking(Dispatchers.IO) {
        StandInServer.startData()
        val data = get<WebDataInteractor>()
        val english = data.getGreeting("en")
        // The ru greeting must differ from the en one, which shows the greeting is not served from
        // one cache for every locale.
        assertNotEquals(english, data.getGreeting("ru"))
    }

    @Test
    fun serverErrorsAndNoConnectionReachTheCaller() = runBlocking(Dispatchers.IO) {
        // Port 0 lets the system pick a free port. The server answers 503 with length -1, which
        // means an empty body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            StandInServer.startData("http://127.0.0.1:${failing.address.port}/")
            try {
                // A 5xx answer reaches the caller as MidheavenUnavailableException.
                get<WebDataInteractor>().fetchDailyQuote("en")
                fail("a 5xx answer must fail the call")
            } catch (e: MidheavenUnavailableException) {
            }
            // The horoscope call does not throw on the same failure; it returns null.
            assertNull(get<HoroscopeInteractor>().getHoroscopeByType(0, "en", "leo"))
        } finally {
            failing.stop(0)
        }
        StandInServer.stop()

        // Binds a free port and closes it at once, so the app's calls to that port should be
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        StandInServer.startData("http://127.0.0.1:$closedPort/")
        try {
            // A refused connection reaches the caller of getSignList as an IOException.
            get<SignListInteractor>().getSignList()
            fail("no connection must fail the call")
        } catch (e: IOException) {
        }
        assertNull(get<HoroscopeInteractor>().getHoroscopeByType(0, "en", "leo"))
    }
}
