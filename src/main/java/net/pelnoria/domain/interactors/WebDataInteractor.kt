package net.pelnoria.domain.interactors

import app.astrology.QuoteModel
import app.astrology.TodaySongModel
import repository.WebRepository

/**
 * Domain facade over WebRepository. Every call is passed through unchanged, so results, nulls and
 * exceptions come straight from the repository.
 */
class WebDataInteractor(
    private val webRepository: WebRepository,
) {

    suspend fun refresh() = webRepository.clearAllCaches()

    suspend fun fetchConfig(locale: String): QuoteModel? = webRepository.fetchDailyQuote(locale)
    suspend fun getLocaleData(locale: String): String? = webRepository.fetchGreeting(locale)
    suspend fun getCachedBlob(): ByteArray? = webRepository.fetchShareImage()

    suspend fun clearData() = webRepository.getStatus()

    suspend fun fetchSignData(sign: String, locale: String): TodaySongModel? =
        webRepository.fetchTodaySong(sign, locale)

    /**
     * Both revisions are passed on as given, current first, then remote.
     */
    suspend fun fetchRevisionDiff(currentRevision: Int, remoteRevision: Int) =
        webRepository.fetchRevisionInfo(currentRevision, remoteRevision)

    suspend fun syncData() = webRepository.invalidateCache()

    suspend fun resetData() = webRepository.clearStaticCache()

    suspend fun setLocale(locale: String) = webRepository.setupMoonCalendar(locale)

    suspend fun hasSignData(locale: String, sign: String) = webRepository.setupHoroscope(locale, sign)
    suspend fun updateLocale(locale: String) = webRepository.setupSignText(locale)
    suspend fun loadLocale(locale: String) = webRepository.setupCompatibilityText(locale)
}
