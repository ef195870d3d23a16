/*
 * Loads a list and a locale-specific JSON string of sign names from the interactor on an IO-bound
 * scope, parses the names with Moshi on the Default dispatcher, and passes both to the view on the
 * Main dispatcher. Loading starts from the constructor, and onDestroy cancels the one shared scope
 * so that pending work stops. Being offline and failures are reported through showNoInternet and
 * showError.
 */
package net.pelnoria.midheaven.ui.mooncalendar

import app.astrology.TextModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class MoonCalendarPresenter(
    private val view: MoonCalendarView,
    private val moonCalendarInteractor: SignListInteractor,
    private val moshi: Moshi
) : CoroutineScope {

    /**
     * One scope owns every job this presenter launches, so a single cancel in onDestroy stops all
     * of them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * A load starts as soon as the presenter is built, so the view must be ready to receive
     * callbacks before construction.
     */
    init {
        getMoonCalendar()
    }

    fun onDestroy() {
        scope.cancel()
    }

    fun getMoonCalendar(): Job = scope.launch {
        // Connectivity and locale are read before the delay, so a change during the 500 ms wait is
        // not seen.
        val isInternetConnected = UiHelper.isOnline()
        val locale = LocaleResolver.resolveLocale()
        delay(500)
        if (!isInternetConnected) {
            withContext(Dispatchers.Main) {
                view.showNoInternet()
            }
            return@launch
        }
        try {
            // Runs after the list fetch has completed, so the two calls happen one after the
            // other.
            val moonCalendar = coroutineScope { moonCalendarInteractor.getSignList() }
            val moonCalendarTitles = coroutineScope { moonCalendarInteractor.getSignNames(locale) }

            withContext(Dispatchers.Default) {
                val listType: ParameterizedType =
                    Types.newParameterizedType(List::class.java, TextModel::class.java)
                val adapter: JsonAdapter<List<TextModel>> = moshi.adapter(listType)

                // The result may be null, which the view signature accepts for the sign names.
                val moonCalendarTitlesTransformed = adapter.fromJson(moonCalendarTitles)

                withContext(Dispatchers.Main) {
                    // A null list produces no view callback at all.
                    moonCalendar?.let { view.showMoonCalendar(it, moonCalendarTitlesTransformed) }
                }
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            withContext(Dispatchers.Main) {
                view.showError()
            }
            Timber.e(e.localizedMessage)
        }
    }
}
