package net.pelnoria.domain.interactors

import birthinfo.BirthInfoProvider
import compatibility.Celebrity
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaModel
import org.joda.time.format.ISODateTimeFormat
import repository.WebRepository

/**
 * Builds chart requests from stored birth info. Latitude and longitude must both be set, or each
 * chart call throws NullPointerException before the repository is reached.
 */
class RendaLiaInteractor(
    private val webRepository: WebRepository,
    private val birthInfoProvider: BirthInfoProvider
) {

    /**
     * Plain ISO date in yyyy-MM-dd form, with no time or zone part.
     */
    private val dateFormatter = ISODateTimeFormat.date()
    private fun formatBirthDate() = birthInfoProvider.birthDate.toString(dateFormatter)

    suspend fun saveCelebrity(celebrity: Celebrity) = webRepository.saveCelebrity(celebrity)

    suspend fun getRendaLia(): RendaLiaImageModel? = webRepository.getRendaLia(
        formatBirthDate(),
        birthInfoProvider.location.latitude!!,
        birthInfoProvider.location.longitude!!
    )

    suspend fun getRendaLiaDetails(): RendaLiaImageModel? = webRepository.getRendaLiaDetails(
        formatBirthDate(),
        birthInfoProvider.location.latitude!!,
        birthInfoProvider.location.longitude!!
    )

    suspend fun getCompatibility(): RendaLiaModel? = webRepository.getCompatibility(
        formatBirthDate(),
        birthInfoProvider.location.latitude!!,
        birthInfoProvider.location.longitude!!
    )

    suspend fun getLocalizedTexts(locale: String, keys: List<String>) =
        webRepository.getLocalizedTexts(locale, keys)

    /**
     * Uses the same birth date and coordinates as the chart calls, plus the locale.
     */
    suspend fun syncRendaLia(locale: String) = webRepository.syncRendaLia(formatBirthDate(),
        birthInfoProvider.location.latitude!!,
        birthInfoProvider.location.longitude!!, locale)

}
