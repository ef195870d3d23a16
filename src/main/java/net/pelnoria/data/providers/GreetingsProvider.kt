/*
 * Fetches a set of greetings for a locale and returns the one that matches the current hour. The
 * fetched model is kept in a ValidatedField together with the locale it was fetched for. A later
 * call with the same locale skips the network while the field reports valid. Fetches run on an
 * IO-dispatcher scope that the class also exposes as its own CoroutineScope. The callback API is
 * bridged with suspendCoroutine, and HTTP failures are mapped to exceptions.
 */
package net.pelnoria.data.providers

import app.api.model.GreetingApiModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.DefaultTimeProvider
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.TimeProvider
import net.pelnoria.data.TimeZoneUtils
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.enqueueWithHandlers
import timber.log.Timber

class GreetingsProvider(
    private val midheavenApi: ApiService,
    private val timeProvider: TimeProvider = DefaultTimeProvider()
) :
    CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val cache = ValidatedField<GreetingApiModel>()
    private var cachedLocale: String? = null
    /**
     * This is read once at construction, so every request from this instance sends the same offset
     * even if the zone offset later changes.
     */
    private val timezoneOffset = TimeZoneUtils.currentOffsetHours

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Hours 6–11 map to Morning and 12–17 to Day; every other hour, for example 5 or 20, maps to
     * Evening. The result is used as a key into greetingsValue.
     */
    private fun resolveTimeOfDayGreeting(): String {
        val hours = timeProvider.getNow().hourOfDay
        return when (hours) {
            in 6..11 -> MORNING
            in 12..17 -> DAY
            else -> EVENING
        }
    }

    suspend fun getGreeting(locale: String): String? {
        return if (cache.isValid() && cachedLocale == locale) {
            // A missing key in greetingsValue makes this return null.
            cache.value!!.greetingsValue[resolveTimeOfDayGreeting()]
        } else {
            // The fetch runs in the IO scope's context.
            withContext(coroutineContext) {
                val greeting = fetchGreeting(locale)
                cache.value = greeting
                cachedLocale = locale
                // A null body gives an empty string instead of a greeting.
                if (greeting != null) greeting.greetingsValue[resolveTimeOfDayGreeting()] else ""
            }
        }
    }

    private suspend fun fetchGreeting(locale: String): GreetingApiModel? =
        suspendCoroutine { cont ->
            midheavenApi.getGreeting(locale, timezoneOffset).enqueueWithHandlers({
                if (it.isSuccessful) {
                    cont.resume(it.body())
                } else {
                    // Only server errors keep their meaning; other failed statuses lose the status
                    // code.
                    cont.resumeWithException(
                        when (it.code()) {
                            in 500..599 -> MidheavenUnavailableException()
                            else -> Throwable("Unknown remote exception")
                        }
                    )
                }
            }, {
                // Transport failures are logged and then rethrown to the caller.
                Timber.e(it.message.toString())
                cont.resumeWithException(it)
            })
        }

    fun clearCache() {
        // Only the cached model is cleared; cachedLocale keeps its old value.
        cache.clear()
    }

    companion object {
        const val EVENING = "Evening"
        const val MORNING = "Morning"
        const val DAY = "Day"
    }

}
