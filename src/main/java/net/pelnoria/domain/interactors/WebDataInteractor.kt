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

    suspend fun refresh() = webRepository.refresh()

    suspend fun fetchConfig(locale: String): QuoteModel? = webRepository.fetchConfig(locale)
    suspend fun getLocaleData(locale: String): String? = webRepository.getLocaleData(locale)
    suspend fun getCachedBlob(): ByteArray? = webRepository.getCachedBlob()

    suspend fun clearData() = webRepository.clearData()

    suspend fun fetchSignData(sign: String, locale: String): TodaySongModel? =
        webRepository.fetchSignData(sign, locale)

    /**
     * Both revisions are passed on as given, current first, then remote.
     */
    suspend fun fetchRevisionDiff(currentRevision: Int, remoteRevision: Int) =
        webRepository.fetchRevisionDiff(currentRevision, remoteRevision)

    suspend fun syncData() = webRepository.syncData()

    suspend fun resetData() = webRepository.resetData()

    suspend fun setLocale(locale: String) = webRepository.setLocale(locale)

    suspend fun hasSignData(locale: String, sign: String) = webRepository.hasSignData(locale, sign)
    suspend fun updateLocale(locale: String) = webRepository.updateLocale(locale)
    suspend fun loadLocale(locale: String) = webRepository.loadLocale(locale)
}
