/*
 * Fetches the song of the day for a sign and locale from the remote API and keeps the mapped
 * result in a ValidatedField cache. fetchTrack turns the callback-based call into a suspend
 * function. getTodayTrack returns the cached value while it is valid. Otherwise it runs fetchTrack
 * in the provider's IO-backed context, maps the body and stores it. clearCache empties the cache,
 * so the next call goes to the network.
 */
package net.pelnoria.data.providers

import app.astrology.TodaySongModel
import app.api.model.TodaySongApiModel
import app.api.model.toTodaySong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.TimeZoneUtils
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.enqueueWithHandlers
import timber.log.Timber

class SpotifyProvider(
    private val midheavenApi: ApiService,
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private val cache = ValidatedField<TodaySongModel?>()

    /**
     * Read once at construction, so every request from this instance sends that same offset.
     */
    private val timezoneOffset = TimeZoneUtils.currentOffsetHours

    private suspend fun fetchTrack(sign: String, locale: String): TodaySongApiModel? {
        // Each branch below resumes the continuation once, either with the body or with an
        // exception.
        return suspendCoroutine { continuation ->
            midheavenApi.getSong(sign, locale, timezoneOffset).enqueueWithHandlers({ response ->
                if (response.isSuccessful) {
                    continuation.resume(response.body())
                } else {
                    // Server-side failures are reported as the service being unavailable
                    val ex = when (response.code()) {
                        in 500..599 -> MidheavenUnavailableException()
                        else -> Throwable("Unknown remote exception")
                    }
                    // For example, a 503 becomes MidheavenUnavailableException, and a 404 becomes
                    // a plain Throwable.
                    continuation.resumeWithException(ex)
                }
            }, { ex ->
                Timber.e(ex.message.toString())
                continuation.resumeWithException(ex)
            })
        }
    }

    suspend fun getTodayTrack(sign: String, locale: String): TodaySongModel? {
        if (cache.isValid()) {
            return cache.value
        }
        return withContext(coroutineContext) {
            val response = fetchTrack(sign, locale)
            val value = response?.toTodaySong()
            // A null result is stored too. A thrown exception skips this step and leaves the cache
            // as it was.
            cache.value = value
            value
        }
    }

    fun clearCache() {
        cache.clear()
    }
}
