package net.pelnoria.domain.interactors

import app.astrology.HoroscopeModel
import app.astrology.SignMatch
import repository.WebRepository

class HoroscopeInteractor(
    private val webRepository: WebRepository,
) {

    /**
     * A null sign returns null without calling the repository. Any exception from the fetch is
     * printed and also turned into null.
     */
    suspend fun getHoroscopeByType(type: Int, locale: String, sign: String?): HoroscopeModel? =
        sign?.let {
            try {
                webRepository.getHoroscopeByType(type, locale, it)
            } catch (ex: Throwable) {
                println(ex.localizedMessage)
                null
            }
        }

    suspend fun getSignMatch(
        locale: String,
        sign: String
    ): SignMatch? = webRepository.getSignMatch(locale, sign)

    suspend fun deleteHoroscope(id: Int) = webRepository.deleteHoroscope(id)
    suspend fun saveSignMatch(signMatch: SignMatch) = webRepository.saveSignMatch(signMatch)
}
