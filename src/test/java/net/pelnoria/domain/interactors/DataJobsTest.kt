/*
 * Tests each data job under Robolectric through the interactors taken from Koin's global context.
 * StandInServer starts before each test and stops after it. Dates are checked against the local
 * day the app computes. The texts helper parses the JSON strings the interactors return into
 * TextModel lists so that keys can be compared.
 */
package net.pelnoria.domain.interactors

import android.app.Application
import android.content.Context
import app.astrology.TextModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.pelnoria.data.TimeZoneUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInServer

/**
 * One test per job of the data layer, through the interactors as Koin joins them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataJobsTest {
    /**
     * The twelve signs in zodiac order; the ru sign texts must come back in exactly this order.
     */
    private val signs = listOf("aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio",
        "sagittarius", "capricorn", "aquarius", "pisces")
    /** The user's local date, as the app sends it: UTC now shifted by the whole-hour offset. */
    private val today = DateTime.now(DateTimeZone.UTC).plusHours(TimeZoneUtils.currentOffsetHours)
        .toString("yyyy-MM-dd")

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    /**
     * Both non-null assertions make a null string or a failed parse fail the test straight away.
     */
    private fun texts(json: String?): List<TextModel> = get<Moshi>()
        .adapter<List<TextModel>>(Types.newParameterizedType(List::class.java, TextModel::class.java))
        .fromJson(json!!)!!

    @Before
    fun start() = StandInServer.startData()

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun todaysHoroscopeForASignIsFetchedCachedUnderItsRowAndMarkedRead() = runBlocking(Dispatchers.IO) {
        val horoscopes = get<HoroscopeInteractor>()
        // Type 0 returns today's leo horoscope with id 26, not yet marked clicked.
        val leo = horoscopes.getHoroscopeByType(0, "en", "leo")!!
        assertEquals(26, leo.id)
        assertEquals(0, leo.type)
        assertTrue(leo.date.startsWith(today))
        assertTrue(leo.text.isNotEmpty() && leo.text[0].content[0].isNotBlank())
        assertEquals(false, leo.clicked)
        val tomorrow = horoscopes.getHoroscopeByType(1, "en", "leo")!!
        // Type 1 is dated later than type 0, and the ISO date strings compare in date order.
        assertTrue(tomorrow.date > leo.date)

        horoscopes.markHoroscopeClicked(leo.id)
        // Marking the horoscope as clicked changes only the clicked flag; every other field of the
        // model stays equal.
        assertEquals(leo.copy(clicked = true), horoscopes.getHoroscopeByType(0, "en", "leo"))
    }

    @Test
    fun signMatchIsKeptPerSignAndRemembersWhatWasOpened() = runBlocking(Dispatchers.IO) {
        val horoscopes = get<HoroscopeInteractor>()
        val aries = horoscopes.getSignMatch("en", "aries")!!
        assertEquals("aries", aries.key)
        assertTrue(listOf(aries.friendshipSign, aries.businessSign, aries.loveSign).all { it in signs })
        // Each sign has its own match, keyed by that sign.
        assertEquals("taurus", horoscopes.getSignMatch("en", "taurus")!!.key)

        horoscopes.saveSignMatch(aries.copy(loveSignClicked = true))
        // The saved loveSignClicked flag is what a later getSignMatch returns.
        assertEquals(aries.copy(loveSignClicked = true), horoscopes.getSignMatch("en", "aries"))
    }

    @Test
    fun lunarCalendarHas61DaysAroundTodayWithTheirTexts() = runBlocking(Dispatchers.IO) {
        val lunar = get<SignListInteractor>()
        val days = lunar.getSignList()!!
        // The calendar holds 61 days with today at index 30, so it covers 30 days before today and
        // 30 after.
        assertEquals(61, days.size)
        assertEquals(today, days[30].date)
        assertTrue(days.all { it.sign in signs && it.phase != null && it.day in 1..30 })

        val keys = texts(lunar.getSignNames("en")).map { it.key }
        // For each day, texts must exist under the keys day-N, phase-P and sign-S-t built from
        // that day's fields.
        assertTrue(days.all { "day-${it.day}" in keys && "phase-${it.phase}" in keys && "sign-${it.sign}-t" in keys })
    }

    @Test
    fun natalChartKeysAndImageDataComeForTheBirthPlace() = runBlocking(Dispatchers.IO) {
        // Tokyo: a longitude beyond 90 degrees, which the server refuses as a latitude.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_key_location", """{"city":"Tokyo","lat":35.68,"lon":139.69}""")
            .putString("pref_key_birth_day_and_time", "03/25/1990 14:30:00").commit()
        val natal = get<RendaLiaInteractor>()

        val chart = natal.getRendaLiaKeys()!!
        val planets = chart.rendaLia.getValue("planetsInSigns")
        // The first six entries come in this fixed order, so for this birth date the sun sits at
        // index 2, in Aries.
        assertEquals(listOf("ascendant", "midheaven", "sun", "moon", "venus", "mars"), planets.take(6).map { it.first })
        assertEquals("sun-in-aries", planets[2].key)
        assertEquals(12, chart.rendaLia.getValue("signsInHouses").size)
        assertTrue(chart.celebrity.isNotEmpty() && chart.celebrity.all { it.data != null })
        // Every planet key in the chart must have a text among those returned for the same keys.
        val natalTexts = texts(natal.getLocalizedTexts("en", planets.map { it.key })).map { it.key }
        assertTrue(planets.all { it.key in natalTexts })

        val image = natal.getRendaLia()!!
        assertEquals(12, image.cusps.size)
        assertTrue("sun" in image.planets && image.aspects.isNotEmpty())
        // The chart image and its details calls return equal models for the same stored birth
        // data.
        assertEquals(image, natal.getRendaLiaDetails())
        assertEquals(true, natal.syncRendaLia("en"))
    }

    @Test
    fun contentListsComeInTheRequestedLocale() = runBlocking(Dispatchers.IO) {
        val signTexts = texts(get<LocalizedTextInteractor>().getLocalizedText("ru"))
        assertEquals(signs, signTexts.map { it.key })
        assertTrue(signTexts.all { it.locale == "ru" && it.content.text.isNotEmpty() })

        val pairs = texts(get<TranslationInteractor>().getCompatibilityText("en"))
        // Compatibility texts are keyed by sign pairs such as aries-leo, and their percentage meta
        // value ends with a percent sign.
        assertTrue(pairs.any { it.key == "aries-leo" && it.meta["percentage"]!!.endsWith("%") })
    }

    @Test
    fun todayScreenExtrasComeFromTheServer() = runBlocking(Dispatchers.IO) {
        val web = get<WebDataInteractor>()
        assertEquals("en", web.fetchDailyQuote("en")!!.locale)
        assertTrue(web.getGreeting("en")!!.isNotBlank())
        val song = web.fetchTodaySong("leo", "en")!!
        assertTrue(song.songId.startsWith("leo-") && song.images.endsWith(".png"))
        val blob = web.getShareImage()!!
        // Only the first byte of the returned blob is checked.
        assertEquals(0x89.toByte(), blob[0])
        // Equal revisions, 58 and 58, ask for no in-place update, while 57 against 58 does.
        assertEquals(false, web.fetchRevisionDiff(58, 58)!!.shouldUpdateInPlace)
        assertEquals(true, web.fetchRevisionDiff(57, 58)!!.shouldUpdateInPlace)
    }
}
