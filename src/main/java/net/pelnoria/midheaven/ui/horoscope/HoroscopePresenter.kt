/*
 * Loads one horoscope for the given sign and type on a background coroutine and hands it to the
 * view on the main thread, or tells the view to show a network error. The constructor starts the
 * first load, updateHoroscopes can be called again to reload, and onDestroy cancels the scope that
 * every load runs in.
 */
package net.pelnoria.midheaven.ui.horoscope

import android.graphics.Bitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import timber.log.Timber

class HoroscopePresenter (
    private var view: HoroscopeView,
    private val horoscopeInteractor: HoroscopeInteractor,
    private val signKey: String?,
    private val horoscopeType: Int?
) : CoroutineScope {

    companion object {
        /**
         * These codes are passed unchanged to getHoroscopeByType as the horoscope type.
         */
        const val TYPE_TODAY = 0
        const val TYPE_TOMORROW = 1
        const val TYPE_WEEKLY = 2
        const val TYPE_MONTHLY = 3
        const val TYPE_YEARLY = 4
    }

    /**
     * Work starts on the IO dispatcher, so each view call is switched to Dispatchers.Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    var bitmap: Bitmap? = null

    /**
     * The first load starts during construction and reports back to the view asynchronously.
     */
    init {
        updateHoroscopes()
    }

    fun onDestroy() {
        // Once the scope is cancelled, later calls to updateHoroscopes launch nothing that runs.
        scope.cancel()
    }

    fun updateHoroscopes() {
        try {
            scope.launch {
                val isNetworkAvailable = UiHelper.isOnline()
                val locale = LocaleResolver.resolveLocale()

                // When offline, the interactor is not called and the error is shown at once.
                if (isNetworkAvailable) {
                    try {
                        // A null horoscopeType or a null result throws here; the inner catch shows
                        // it as a network error.
                        val horo = horoscopeInteractor.getHoroscopeByType(horoscopeType!!, locale, signKey)
                        // Use Dispatchers.Main to ensure we are on the main thread when calling the UI method
                        withContext(Dispatchers.Main) {
                            view.showHoroscope(horo!!)
                        }
                    } catch (error: Throwable) {
                        Timber.e(error.localizedMessage)
                        withContext(Dispatchers.Main) {
                            view.showNetworkError()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        view.showNetworkError()
                    }
                }

            }
        } catch (error: Throwable) {
            // This catch only sees failures raised while launching, since errors inside the
            // coroutine are handled by the inner catch.
            FirebaseCrashlytics.getInstance().recordException(error)
            Timber.e(error.localizedMessage)
        }
    }

}
