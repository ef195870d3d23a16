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

/**
 * Loads the sections of the today screen and caches each result in a field, so a later
 * setupTodayScreen call redraws from memory instead of fetching again. Work runs on the IO
 * dispatcher, and every view call is moved to the main thread.
 */
class TodayPresenter(
        private val horoscopeInteractor: HoroscopeInteractor,
        private val moonCalendarInteractor: SignListInteractor,
        private val appInteractor: WebDataInteractor,
        private val sharedPreferences: SharedPreferences,
        private val moshi: Moshi,
        private val view: TodayView,
        private val billingProvider: BillingProvider,
        private val adsProvider: AdsProvider,
        private val zodiacProvider: ZodiacPreferences) : CoroutineScope {

    private var profile: ZodiacModel? = null
    private var signMatch: SignMatch? = null
    private var spotify: TodaySongModel? = null
    private var horoscopes: List<TodayHoroscopeModel>? = null
    private var lunarModel: TextModel? = null
    private var quote: QuoteModel? = null
    private var userName: String? = null
    private var premium: Boolean = false
    private var moonCalendar: MoonCalendarModel? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * The resolved locale is passed as the text language in every request below, both for the sign
     * data and for the texts.
     */
    private val sign: String = LocaleResolver.resolveLocale()

    fun setupTodayScreen() {
        profile = zodiacProvider.currentSign

        launch {
            setupName()

            // This must be set before getHoroscopeList runs, because the weekly, monthly and
            // yearly entries are locked whenever premium is false. Having an ad ready counts as
            // premium here.
            premium = billingProvider.hasPremiumAccess()
                    || adsProvider.isAdReady()

            if (premium) withContext(Dispatchers.Main) {
                view.refresh(premium)
            }

            // When offline, no section is fetched and view.load is never reached, even for
            // sections already cached.
            if (!UiHelper.isConnected()) {
                delay(2000)
                view.clearQuote()
                return@launch
            }

            // Each section fully finishes before the next starts, so the sections load one after
            // another and not in parallel.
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

            // Reached only after all five sections return. Their own failures are caught inside
            // them and do not stop this call.
            withContext(Dispatchers.Main) {
                view.load()
            }
        }
    }

    /**
     * A cached match is shown again as is. Clearing the field, as updateSignMatchStatus does,
     * forces a new fetch.
     */
    private suspend fun setupSignMatch() {
        signMatch?.let {
            withContext(Dispatchers.Main) {
                view.showSignMatch(it)
            }
            return
        }

        profile?.let {

            try {
                // A null result is neither cached nor shown, so the next call tries again.
                val sm = horoscopeInteractor.getSignMatch(sign, it.zodiacKeyValue)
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
                Timber.f(e)
                withContext(Dispatchers.Main) {
                    view.refresh()
                }
            }
        }
    }

    private suspend fun setupSpotify() {
        spotify?.let {
            withContext(Dispatchers.Main) {
                view.showDayDetail(it)
            }
            return
        }

        profile?.let {
            try {
                val song = appInteractor.fetchSignData(it.zodiacKeyValue, sign)
                        ?: return

                spotify = song

                withContext(Dispatchers.Main) {
                    view.updateSpotify(song)
                }
            } catch (ex: UnknownHostException) {
                handlingSocketTimeoutException()
            } catch (ex: SocketTimeoutException) {
                handlingSocketTimeoutException()
            } catch (e: Throwable) {
                Timber.f(e)
                withContext(Dispatchers.Main) {
                    view.refresh()
                }
            }
        }
    }

    /**
     * Only a timeout goes to the network handler here. An unknown host falls into the Throwable
     * branch, so it is recorded and the quote is refreshed.
     */
    private suspend fun setupQuote() {
        quote?.let {
            withContext(Dispatchers.Main) {
                view.showQuote(it)
            }
            return
        }

        try {
            val q = coroutineScope {
                appInteractor.fetchConfig(sign)
            }

            // The cache is written on the main thread together with the view update.
            withContext(Dispatchers.Main) {
                quote = q
                view.loadQuote(q)
            }

        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            withContext(Dispatchers.Main) {
                view.refreshQuote()
            }
        }
    }

    private suspend fun setupName() {
        userName?.let {
            withContext(Dispatchers.Main) {
                view.showMessage(it)
            }
            return
        }

        try {
            val name = coroutineScope {
                appInteractor.getLocaleData(sign)
            }

            withContext(Dispatchers.Main) {
                userName = name
                view.showUserName(name)
            }
        } catch (ex: UnknownHostException) {
            handlingSocketTimeoutException()
        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)

            withContext(Dispatchers.Main) {
                view.showStartupMessage()
            }
        }
    }

    // Network failures: the view reacts differently depending on whether a connection is available.
    private suspend fun handlingSocketTimeoutException() {
        if (UiHelper.isConnected()) {
            withContext(Dispatchers.Main) {
                view.hideQuoteLoading()
            }
        } else {
            withContext(Dispatchers.Main) {
                view.clearQuote()
            }
        }
    }

    private suspend fun getTodayLunar() {
        // The cache counts only if both halves of the pair are set. Otherwise both are fetched
        // again.
        moonCalendar?.takeIf { lunarModel != null}?.also {
            withContext(Dispatchers.Main) {
                view.showSignDetail(it, lunarModel)
            }

            return
        }

        try {
            val moonCalendarKeys = coroutineScope {
                moonCalendarInteractor.getSignList()
            }

            val moonCalendarText = coroutineScope {
                appInteractor.getMoonCalendarText(sign)
            }

            // The moon text arrives as a JSON string and is parsed into a list of TextModel on the
            // Default dispatcher.
            val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
            val textAdapter = moshi.adapter<List<TextModel>>(type)

            withContext(Dispatchers.Default) {
                val moonCalendarTextList = textAdapter.fromJson(moonCalendarText)

                // A key matches when it contains the lowercased zodiac name. For example, the name
                // "Leo" matches a key that contains "leo".
                moonCalendarTextList?.forEach {
                    moonCalendarKeys.forEach { model ->
                        if (model.zodiacKeyValue.contains(it.zodiacName.toLowerCase())) {
                            moonCalendar = model
                            lunarModel = it

                            // This only ends the current key's lambda. The loops go on, so a later
                            // match overwrites moonCalendar and lunarModel.
                            return@forEach
                        }
                    }
                }

                // If nothing matched or the JSON was null, nothing is shown, and the loading state
                // is left to the view.
                moonCalendar?.let { calendar ->
                    withContext(Dispatchers.Main) {
                        view.showSignDetail(calendar, lunarModel)
                    }
                }
            }

        } catch (ex: UnknownHostException) {
            handlingSocketTimeoutException()
        } catch (ex: SocketTimeoutException) {
            handlingSocketTimeoutException()
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                view.hideMoonLoading()
            }
        }
    }

    private suspend fun getTodayHoroscope() {
        horoscopes?.also {
            withContext(Dispatchers.Main) {
                view.showMoonCalendar(it)
            }
            return
        }

        profile?.let {
            try {
                val horoscope = getHoroscopeList(sign, it.zodiacKeyValue)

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
                    view.hideMoonLoading()
                }
            }
        }
    }

    fun updateSignMatchStatus(signMatch: SignMatch) {
        launch {
            // Clearing the cache first makes the next setupSignMatch fetch a fresh match rather
            // than show the saved one.
            this@TodayPresenter.signMatch = null
            horoscopeInteractor.saveSignMatch(signMatch)
        }
    }

    fun updateHoroscopeClickedStatus(id: Int) {
        launch {
            // The cached list is dropped so the next load rebuilds it without the deleted entry.
            horoscopes = null
            horoscopeInteractor.deleteHoroscope(id)
        }
    }

    // Requests all five periods in parallel and keeps only those that were returned.
    private suspend fun getHoroscopeList(textLanguage: String, zodiacKey: String): List<TodayHoroscopeModel> = coroutineScope {

        val daily = async {
            horoscopeInteractor.getInterpretHoroscope(textLanguage, zodiacKey, HoroscopeInteractor.HOROSCOPE_DAILY)
        }
        val tomorrow = async {
            horoscopeInteractor.getInterpretHoroscope(textLanguage, zodiacKey, HoroscopeInteractor.HOROSCOPE_TOMORROW)
        }
        val weekly = async {
            horoscopeInteractor.getInterpretHoroscope(textLanguage, zodiacKey, HoroscopeInteractor.HOROSCOPE_WEEKLY)
        }
        val month = async {
            horoscopeInteractor.getInterpretHoroscope(textLanguage, zodiacKey, HoroscopeInteractor.HOROSCOPE_MONTHLY)
        }

        val year = async {
            horoscopeInteractor.getInterpretHoroscope(textLanguage, zodiacKey, HoroscopeInteractor.HOROSCOPE_YEARLY)
        }

        // All five run inside one coroutineScope. If any of them throws, the rest are cancelled
        // and the exception reaches getTodayHoroscope, which hides the loading state.
        val dailyHoroscope = daily.await(); val tomorrowHoroscope = tomorrow.await(); val weeklyHoroscope = weekly.await()
        val monthHoroscope = month.await(); val yearHoroscope = year.await()

        val horoscopeList = ArrayList<TodayHoroscopeModel>()

        dailyHoroscope?.let {
            // This throws if horoscopeText is empty. The error is then handled as any failure in
            // getTodayHoroscope.
            it.horoscopeText[0].title = "Today"

            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.horoscopeId,
                            it.horoscopeDate,
                            HoroscopeType.Today,
                            false,
                            it.isClickedValue,
                            it.horoscopeText,
                            zodiacKey,
                            it.horoscopeMeta))
        }
        tomorrowHoroscope?.let {
            it.horoscopeText[0].title = "Tomorrow"

            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.horoscopeId,
                            it.horoscopeDate,
                            HoroscopeType.Tomorrow,
                            false,
                            it.isClickedValue,
                            it.horoscopeText,
                            zodiacKey,
                            it.horoscopeMeta))
        }
        weeklyHoroscope?.let {
            // The weekly, monthly and yearly entries are locked for non-premium users. Today and
            // tomorrow are never locked.
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.horoscopeId,
                            it.horoscopeDate,
                            HoroscopeType.Weekly,
                            !premium,
                            it.isClickedValue,
                            it.horoscopeText,
                            zodiacKey,
                            it.horoscopeMeta))
        }
        monthHoroscope?.let {
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.horoscopeId,
                            it.horoscopeDate,
                            HoroscopeType.Monthly,
                            !premium,
                            it.isClickedValue,
                            it.horoscopeText,
                            zodiacKey,
                            it.horoscopeMeta))
        }
        yearHoroscope?.let {
            horoscopeList.add(
                    TodayHoroscopeModel(
                            it.horoscopeId,
                            it.horoscopeDate,
                            HoroscopeType.Yearly,
                            !premium,
                            it.isClickedValue,
                            it.horoscopeText,
                            zodiacKey,
                            it.horoscopeMeta))
        }

        horoscopeList
    }

    /**
     * Clears every cached section so the next setupTodayScreen fetches them all again. profile and
     * premium are kept, and both are set again on the next setup.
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
