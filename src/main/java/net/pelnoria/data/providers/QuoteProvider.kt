/*
 * Fetches a quote for a locale from the midheaven API and holds it in a ValidatedField, returning
 * the held quote whenever isValid reports true. getDailyQuote calls requestQuote inside this
 * provider's IO-backed context and stores the result, and clearCache resets that field.
 * requestQuote turns the callback-style call into a suspend result: a successful response resumes
 * with its body, a 5xx status becomes MidheavenUnavailableException, any other status a generic
 * Throwable, and a transport failure is logged and rethrown.
 */
package net.pelnoria.data.providers

import app.astrology.QuoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.TimeZoneUtils
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.enqueueWithHandlers
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class QuoteProvider(midheavenApi: net.pelnoria.data.ApiService) :
    CoroutineScope {
    private val api = midheavenApi
    private val scope = CoroutineScope(Dispatchers.IO)
    private val cache = ValidatedField<QuoteModel>()
    /**
     * Read once at construction, so every request from this instance sends the same offset even if
     * the device zone changes later.
     */
    private val timezoneOffset =
        net.pelnoria.data.TimeZoneUtils.currentOffsetHours

    suspend fun getDailyQuote(locale: String): QuoteModel {
        if (cache.isValid()) {
            return cache.value!!
        } else {
            // Running in the IO scope's context keeps the network wait and the cache write off the
            // caller's dispatcher.
            return withContext(coroutineContext) {
                val citation = requestQuote(locale)
                cache.value = citation
                citation
            }
        }
    }

    private suspend fun requestQuote(locale: String): QuoteModel {
        // Exactly one resume or resumeWithException may run per suspension, because a second
        // resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            api.getCitation(locale, timezoneOffset).enqueueWithHandlers(
                {
                    if (it.isSuccessful) {
                        continuation.resume(it.body()!!)
                    } else {
                        // For example, 503 maps to MidheavenUnavailableException, while 404 falls
                        // through to the generic Throwable.
                        if (it.code() in 500..599) {
                            continuation.resumeWithException(net.pelnoria.data.MidheavenUnavailableException())
                        } else {
                            continuation.resumeWithException(Throwable("Unknown remote exception"))
                        }
                    }
                },
                {
                    Timber.e(it.message.toString())
                    continuation.resumeWithException(it)
                })
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun clearCache() {
        cache.clear()
    }
}
