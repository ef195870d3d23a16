/*
 * Presenter for the Today screen: it loads each section on an IO-dispatched scope, caches the
 * results in its own fields and hands them to the view on the main dispatcher. setupTodayScreen
 * loads the greeting, decides premium, checks connectivity, then runs sign match, horoscopes,
 * lunar, quote and song one after another before calling onDataLoaded. Each section method first
 * replays its cached value, if it has one, instead of fetching again. Network errors go to one
 * shared handler, and other errors show the sign picker for that section. reset and the update
 * methods clear caches so the next load fetches again, and onDestroy cancels all work.
 */
package net.pelnoria.midheaven.ui.today

import android.content.SharedPreferences
import app.astrology.MoonCalendarModel
import app.astrology.QuoteModel
import app.astrology.SignMatch
import app.astrology.TextModel
import app.astrology.TodaySongModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.data.HoroscopeType
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import app.zodiac2.ZodiacPreferences
import timber.log.Timber
import app.zodiac.ZodiacModel
import net.pelnoria.midheaven.ui.today.TodayFragment.Companion.Section

/**
 * The view is called only from withContext(Dispatchers.Main) blocks, while fetches and interactor
 * calls run on the IO scope.
 */
class TodayPresenter(
        internal val horoscopeInteractor: HoroscopeInteractor,
        internal val moonCalendarInteractor: SignListInteractor,
        private val appInteractor: WebDataInteractor,
        private val sharedPreferences: SharedPreferences,
        private val moshi: Moshi,
        internal val view: TodayView,
        private val billingProvider: BillingProvider,
        private val adsProvider: AdsProvider,
        private val zodiacProvider: ZodiacPreferences) : CoroutineScope {

    /**
     * Read from zodiacProvider at the start of each setupTodayScreen; while it is null, the sign
     * match, song and horoscope sections do nothing, but the greeting, lunar and quote sections
     * still load.
     */
    private var profile: ZodiacModel? = null
    private var signMatch: SignMatch? = null
    private var spotify: TodaySongModel? = null
    /**
     * Cached sections: a non-null value is shown again without a network call until reset or an
     * update method clears it.
     */
    internal var horoscopes: List<TodayHoroscopeModel>? = null
    internal var lunarModel: TextModel? = null
    internal var quote: QuoteModel? = null
    internal var userName: String? = null
    /**
     * Set before the horoscopes load, so getHoroscopeList sees the value from the current pass
     * when it marks the weekly, monthly and yearly entries.
     */
    private var premium: Boolean = false
    internal var moonCalendar: MoonCalendarModel? = null

    /**
     * Every launch in this class runs here; after onDestroy cancels it, later launches do not run
     * their bodies.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Resolved once when the presenter is built and passed as the language argument to every
     * fetch, for example as textLanguage to getHoroscopeList.
     */
    internal val sign: String = LocaleResolver.resolveLocale()

    fun onDestroy() {
        scope.cancel()
    }

    fun setupTodayScreen() {
        profile = zodiacProvider.currentSign

        // The greeting and premium check run before the offline check, so they are attempted even
        // without a connection.
        launch {
            setupName()

            // An ad that is ready counts the same as premium access, for example for the locked
            // flag on the longer horoscope periods.
            premium = billingProvider.hasPremiumAccess()
                    || adsProvider.isAdReady()

            if (premium) withContext(Dispatchers.Main) {
                view.showQuoteLoading()
            }

            // When offline, no section is fetched and view.onDataLoaded is never reached, even for
            // sections already cached.
            if (!UiHelper.isOnline()) {
                // The offline stub is shown after a fixed 2000 ms wait.
                delay(2000)
                withContext(Dispatchers.Main) {
                    view.showNoInternetStub()
                }
                return@launch
            }

            // Each section gets its own coroutineScope, so it finishes before the next one starts;
            // each method catches its own errors, so a failure in one section still lets the later
            // ones run.
            coroutineScope {
                setupSignMatch()
            }

            coroutineScope {
                getTodayHoroscope()
            }

            coroutineScope {
                getTodayLunar()
            }

            coroutineScope {
                setupQuote()
            }

            coroutineScope {
                setupSpotify()
            }

            // Reached only after all five sections have returned, whether they succeeded or
            // failed.
            withContext(Dispatchers.Main) {
                view.onDataLoaded()
            }
        }
    }

    internal suspend fun setupSignMatch() {
        signMatch?.let {
            withContext(Dispatchers.Main) {
                view.showSignMatch(it)
            }
            return
        }

        profile?.let {

            try {
                // A null result returns quietly: nothing is cached and the view is not told.
                val sm = horoscopeInteractor.getSignMatch(sign, it.zodiacKey)
                        ?: return

                signMatch = sm

                withContext(Dispatchers.Main) {
                    view.showSignMatch(sm)
                }

            } catch (ex: UnknownHostException) {
                handlingSocketTimeoutException()
            } catch (ex: SocketTimeoutException) {
                handlingSocketTimeoutException()
            } catch (e: Throwable) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    view.showSignPicker(Section.SIGN)
                }
            }
        }
    }

    /**
     * Works like setupSignMatch, but the song fetch takes the zodiac key first and the language
     * second.
     */
    internal suspend fun setupSpotify() {
        spotify?.let {
            withContext(Dispatchers.Main) {
                view.showSongDetail(it)
            }
            return
        }

        profile?.let {
            try {
                val song = appInteractor.fetchTodaySong(it.zodiacKey, sign)
                        ?: return

                spotify = song

                withContext(Dispatchers.Main) {
                    view.showSongDetail(song)
                }
            } catch (ex: UnknownHostException) {
                handlingSocketTimeoutException()
            } catch (ex: SocketTimeoutException) {
                handlingSocketTimeoutException()
            } catch (e: Throwable) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    view.showSignPicker(Section.SONG)
                }
            }
        }
    }

    /**
     * Only a timeout goes to the network handler here. An unknown host falls into the Throwable
     * branch, so it is recorded and the quote section is hidden.
     */
    internal suspend fun setupQuote() {
        // Unlike sign match and song, the quote does not depend on profile, so it loads even when
        // no sign is chosen.
        quote?.let {
            withContext(Dispatchers.Main) {
                view.showQuote(it)
            }
            return
        }

        try {
            val q = coroutineScope {
                appInteractor.fetchDailyQuote(sign)
            }

            withContext(Dispatchers.Main) {
                // The cache is written in the same main-thread block that shows the quote, so a
                // failed fetch leaves quote null and the next load tries again.
                quote = q
                view.showQuote(q)
            }

        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            withContext(Dispatchers.Main) {
                view.showSignPicker(Section.QUOTE)
            }
        }
    }

    /**
     * Greeting fetch that uses the same cache-then-fetch pattern; on a non-network failure it
     * still calls showMessage, passing null.
     */
    private suspend fun setupName() {
        userName?.let {
            withContext(Dispatchers.Main) {
                view.showMessage(it)
            }
            return
        }

        try {
            val name = coroutineScope {
                appInteractor.getGreeting(sign)
            }

            withContext(Dispatchers.Main) {
                userName = name
                view.showMessage(name)
            }
        } catch (ex: UnknownHostException) {
            handlingSocketTimeoutException()
        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)

            withContext(Dispatchers.Main) {
                view.showMessage(null)
            }
        }
    }

    // Network failures: the view reacts differently depending on whether a connection is available.
    private suspend fun handlingSocketTimeoutException() {
        // The handler checks connectivity again at the moment of failure. If the device is online,
        // the failure is treated as a server problem; if it is offline, the stub is shown. One
        // load can call it several times, once for each section that fails.
        if (UiHelper.isOnline()) {
            withContext(Dispatchers.Main) {
                view.serverIsNotAvailable()
            }
        } else {
            withContext(Dispatchers.Main) {
                view.showNoInternetStub()
            }
        }
    }

    internal suspend fun getTodayLunar() {
        // The cache is replayed only when both moonCalendar and lunarModel are set; this method
        // assigns neither of them itself.
        moonCalendar?.takeIf { lunarModel != null}?.also {
            withContext(Dispatchers.Main) {
                view.showLunarInfo(it, lunarModel)
            }

            return
        }

        try {
            // The sign list and the lunar text are fetched one after the other, and then both go
            // with the adapter to showTodayLunar on the Default dispatcher.
            val moonCalendarKeys = coroutineScope {
                moonCalendarInteractor.getSignList()
            }

            val moonCalendarText = coroutineScope {
                moonCalendarTextCoroutine()
            }

            // Builds a Moshi adapter for List<TextModel>, which is needed because a generic list
            // type cannot be given as a plain class.
            val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
            val textAdapter = moshi.adapter<List<TextModel>>(type)

            withContext(Dispatchers.Default) {
                showTodayLunar(textAdapter, moonCalendarText, moonCalendarKeys)
            }

        } catch (ex: UnknownHostException) {
            handlingSocketTimeoutException()
        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            // Any other error hides the lunar section without logging it, unlike the sign match
            // and song sections.
            withContext(Dispatchers.Main) {
                view.showSignPicker(Section.LUNAR)
            }
        }
    }

    /**
     * The horoscope list is cached and shown through showMoonCalendar.
     */
    internal suspend fun getTodayHoroscope() {
        horoscopes?.also {
            withContext(Dispatchers.Main) {
                view.showMoonCalendar(it)
            }
            return
        }

        profile?.let {
            try {
                val horoscope = getHoroscopeList(sign, it.zodiacKey)

                withContext(Dispatchers.Main) {
                    horoscopes = horoscope
                    view.showMoonCalendar(horoscope)
                }
            } catch (ex: UnknownHostException) {
                handlingSocketTimeoutException()
            } catch (ex: SocketTimeoutException) {
                handlingSocketTimeoutException()
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    view.showSignPicker(Section.HOROSCOPE)
                }
            }
        }
    }

    fun updateSignMatchStatus(signMatch: SignMatch) {
        launch {
            // Clearing the cache before saving means the next setupSignMatch fetches the saved
            // state again instead of replaying the old one.
            this@TodayPresenter.signMatch = null
            horoscopeInteractor.saveSignMatch(signMatch)
        }
    }

    fun updateHoroscopeClickedStatus(id: Int) {
        launch {
            // The clicked flag is part of each cached horoscope model, so the cache is dropped to
            // let the next load fetch the updated flag.
            horoscopes = null
            horoscopeInteractor.markHoroscopeClicked(id)
        }
    }

    // Requests all five periods in parallel and keeps only those that were returned.
    private suspend fun getHoroscopeList(textLanguage: String, zodiacKey: String): List<TodayHoroscopeModel> = coroutineScope {

        // Each period's request is given the presenter itself along with the language and zodiac
        // key.
        val daily = async {
            dailyHoroscopeRequest(this@TodayPresenter, textLanguage, zodiacKey)
        }
        val tomorrow = async {
            tomorrowHoroscopeRequest(this@TodayPresenter, textLanguage, zodiacKey)
        }
        val weekly = async {
            weeklyHoroscopeRequest(this@TodayPresenter, textLanguage, zodiacKey)
        }
        val month = async {
            monthlyHoroscopeRequest(this@TodayPresenter, textLanguage, zodiacKey)
        }

        val year = async {
            yearlyHoroscopeRequest(this@TodayPresenter, textLanguage, zodiacKey)
        }

        // All five run inside one coroutineScope. If any of them throws, the rest are cancelled
        // and the exception reaches getTodayHoroscope, which hides the section.
        val dailyHoroscope = daily.await(); val tomorrowHoroscope = tomorrow.await(); val weeklyHoroscope = weekly.await()
        val monthHoroscope = month.await(); val yearHoroscope = year.await()

        // Entries are added in a fixed order: Today, Tomorrow, Weekly, Monthly, Yearly. A null
        // period is skipped, so if the weekly request returns null the list has four entries, and
        // if all five return null it is empty.
        val horoscopeList = ArrayList<TodayHoroscopeModel>()

        dailyHoroscope?.let {
            // This throws if text is empty. The error is then handled as any failure in
            // getTodayHoroscope.
            it.text[0].title = "Today"

            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.id,
                            it.date,
                            HoroscopeType.Today,
                            false,
                            it.clicked,
                            it.text,
                            zodiacKey,
                            it.meta))
        }
        tomorrowHoroscope?.let {
            // The first text entry is retitled here, so this step needs a non-empty text list just
            // as the daily one does.
            it.text[0].title = "Tomorrow"

            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.id,
                            it.date,
                            HoroscopeType.Tomorrow,
                            false,
                            it.clicked,
                            it.text,
                            zodiacKey,
                            it.meta))
        }
        // The fourth argument is the negated premium flag. With premium false, Weekly, Monthly and
        // Yearly get true while Today and Tomorrow always get false; with premium true, all five
        // get false.
        weeklyHoroscope?.let {
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.id,
                            it.date,
                            HoroscopeType.Weekly,
                            !premium,
                            it.clicked,
                            it.text,
                            zodiacKey,
                            it.meta))
        }
        monthHoroscope?.let {
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.id,
                            it.date,
                            HoroscopeType.Monthly,
                            !premium,
                            it.clicked,
                            it.text,
                            zodiacKey,
                            it.meta))
        }
        yearHoroscope?.let {
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.id,
                            it.date,
                            HoroscopeType.Yearly,
                            !premium,
                            it.clicked,
                            it.text,
                            zodiacKey,
                            it.meta))
        }

        horoscopeList
    }

    /**
     * Clears every cached section, but profile and premium stay as they are; both are read again
     * on the next setupTodayScreen.
     */
    fun reset() {
        signMatch = null
        spotify = null
        horoscopes = null
        moonCalendar = null
        lunarModel = null
        quote = null
        userName = null
    }
}
