/*
 * Runs the app's web-data work on the main-thread dispatcher. A status check starts as soon as the
 * presenter is built, and invalidateCache starts a new reload each time it is called.
 */
package net.pelnoria.midheaven

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import net.pelnoria.domain.interactors.WebDataInteractor
import timber.log.Timber

class MainPresenter(
    private val appInteractor: WebDataInteractor,
    context: Context
) : CoroutineScope {

    /**
     * The CoroutineScope factory adds a Job, so every launch here shares one parent.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    var prefs: SharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    private suspend fun checkStatus() {
        coroutineScope {
            try {
                appInteractor.checkStatus()
            } catch (throwable: Throwable) {
                // Failures are reported to Crashlytics and logged instead of being rethrown, so a
                // failed check does not fail the shared scope.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Timber.e(throwable)
            }
        }
    }


    init {
        launch {
            checkStatus()
        }
    }

    //Synchronyze information
    fun invalidateCache() {
        launch {
            try {
                // Wrapping the call in coroutineScope makes a failure surface at this call, where
                // the catch logs it; unlike the status check, it goes to Timber only.
                coroutineScope {
                    appInteractor.invalidateCache()
                }
            } catch (throwable: Throwable) {
                    Timber.e(throwable.localizedMessage)
                }
        }
    }
}
