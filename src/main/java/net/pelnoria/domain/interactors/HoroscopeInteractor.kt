package net.pelnoria.domain.interactors

import app.astrology.HoroscopeModel
import app.astrology.SignMatch
import kotlin.coroutines.cancellation.CancellationException
import repository.WebRepository

class HoroscopeInteractor(
    private val webRepository: WebRepository,
) {

    /**
     * A null sign returns null without calling the repository. Cancellation is passed on; any other
     * exception from the fetch is printed and also turned into null.
     */
    suspend fun getHoroscopeByType(type: Int, locale: String, sign: String?): HoroscopeModel? =
        sign?.let {
            try {
                webRepository.fetchHoroscope(type, locale, it)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                println(ex.localizedMessage)
                null
            }
        }

    suspend fun getSignMatch(
        locale: String,
        sign: String
    ): SignMatch? = webRepository.fetchSignMatch(locale, sign)

    suspend fun markHoroscopeClicked(id: Int) = webRepository.markHoroscopeClicked(id)
    suspend fun saveSignMatch(signMatch: SignMatch) = webRepository.saveSignMatch(signMatch)
}
