/*
 * Gives callers one entry point to the repository for daily content, status, cache control and
 * setup calls. Every method forwards its arguments unchanged and returns the repository's result.
 */
package net.pelnoria.domain.interactors

import app.astrology.QuoteModel
import app.astrology.TodaySongModel
import repository.WebRepository

class WebDataInteractor(
    private val webRepository: WebRepository,
) {

    /**
     * Clears every repository cache through clearAllCaches, whereas invalidateCache below calls a
     * separate repository method.
     */
    suspend fun refresh() = webRepository.clearAllCaches()

    suspend fun fetchDailyQuote(locale: String): QuoteModel? = webRepository.fetchDailyQuote(locale)
    suspend fun getGreeting(locale: String): String? = webRepository.fetchGreeting(locale)
    suspend fun getShareImage(): ByteArray? = webRepository.fetchShareImage()

    suspend fun checkStatus() = webRepository.getStatus()

    suspend fun fetchTodaySong(sign: String, locale: String): TodaySongModel? =
        webRepository.fetchTodaySong(sign, locale)

    /**
     * Passes the local revision first, then the remote one.
     */
    suspend fun fetchRevisionDiff(currentRevision: Int, remoteRevision: Int) =
        webRepository.fetchRevisionInfo(currentRevision, remoteRevision)

    suspend fun invalidateCache() = webRepository.invalidateCache()

    suspend fun clearShareImageCache() = webRepository.clearStaticCache()

    suspend fun setupMoonCalendar(locale: String) = webRepository.setupMoonCalendar(locale)

    suspend fun setupHoroscope(locale: String, sign: String) = webRepository.setupHoroscope(locale, sign)
    suspend fun setupSignText(locale: String) = webRepository.setupSignText(locale)
    suspend fun setupCompatibilityText(locale: String) = webRepository.setupCompatibilityText(locale)
}
