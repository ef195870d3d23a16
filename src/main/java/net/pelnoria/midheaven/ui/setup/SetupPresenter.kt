/*
 * Drives the first-time setup screen: constructing the presenter immediately starts a background
 * run that loads sign text, the horoscope for the current sign, moon calendar and compatibility
 * text, then syncs and reads RendaLia data. The steps run one after another on the IO dispatcher.
 * Each outcome goes back to SetupCallbacks on the main thread as a step number from 1 to 4,
 * serverProblem or noInternetConnection. The web loads share one locale key taken when the
 * presenter is constructed.
 */
package net.pelnoria.midheaven.ui.setup

import android.content.SharedPreferences
import app.zodiac2.ZodiacPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import timber.log.Timber

class SetupPresenter(
    private val view: SetupCallbacks,
    private val appInteractor: WebDataInteractor,
    private val rendaLiaInteractor: RendaLiaInteractor,
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi,
    private val zodiacProvider: ZodiacPreferences
) : CoroutineScope {

    /**
     * Every coroutine this presenter launches runs here on the IO dispatcher, because
     * coroutineContext below forwards to this scope's context.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read once at construction, so every appInteractor call uses the same locale key; the
     * RendaLia sync further down resolves the locale again instead.
     */
    val cacheKey = LocaleResolver.resolveLocale()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Construction alone starts setup. This block relies on scope and cacheKey being declared
     * above it, since property initializers and init blocks run top to bottom and launch would
     * otherwise read an unset scope.
     */
    init {
        launch {
            setupCacheFirstTime()
        }
    }

    // Runs the first-time setup steps in order, reporting progress to the view on the main thread.
    private suspend fun setupCacheFirstTime() = coroutineScope {
        // The sign is read once, before any network work, so the horoscope step uses the sign that
        // was selected when setup began.
        val zodiac = zodiacProvider.currentSign
        launch {
            // Offline, the view gets noInternetConnection and nothing is loaded.
            if (UiHelper.isOnline()) {
                // A failure updating the locale or loading sign data ends setup with serverProblem, and
                // no later step runs.
                try {
                    coroutineScope {
                        appInteractor.setupSignText(cacheKey)
                    }
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    withContext(Dispatchers.Main) {
                        view.serverProblem()
                        Timber.e(e)
                    }
                    return@launch
                }
            } else {
                withContext(Dispatchers.Main) {
                    view.noInternetConnection()
                }
                return@launch
            }
            // Progress is reported after each stage finishes: 1 after sign text, 2 after the
            // horoscope, 3 after moon calendar and compatibility text, and 4 after RendaLia.
            withContext(Dispatchers.Main) {
                view.onStepChanged(1)
            }
            try {
                coroutineScope {
                    appInteractor.setupHoroscope(cacheKey, zodiac.zodiacKey)
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                withContext(Dispatchers.Main) {
                    view.serverProblem()
                    Timber.e(e)
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                view.onStepChanged(2)
            }
            try {
                coroutineScope {
                    // Unlike the first two steps, a failure here does not return, so the later
                    // steps still run after serverProblem.
                    appInteractor.setupMoonCalendar(cacheKey)
                    appInteractor.setupCompatibilityText(cacheKey)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    view.serverProblem()
                    Timber.e(e)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            withContext(Dispatchers.Main) {
                view.onStepChanged(3)
            }
            try {
                coroutineScope {
                    // Takes a fresh locale lookup here rather than cacheKey.
                    rendaLiaInteractor.syncRendaLia(LocaleResolver.resolveLocale())
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    view.serverProblem()
                    Timber.e(e)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // A failure reading RendaLia is only recorded and logged, so the view gets no
            // serverProblem, and step 4 is still reported afterwards.
            try {
                coroutineScope {
                    rendaLiaInteractor.tryGetRendaLia()
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Timber.e(e)
            }

            withContext(Dispatchers.Main) {
                view.onStepChanged(4)
            }
        }
    }
}
