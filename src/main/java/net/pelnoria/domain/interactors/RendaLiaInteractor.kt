/*
 * Builds chart requests from the stored birth details and passes them to the repository. Each
 * chart call formats the birth date as an ISO date and passes longitude before latitude. Both
 * coordinates are force-unwrapped, so the birth location must be set first, or the call throws
 * NullPointerException.
 */
package net.pelnoria.domain.interactors

import birthinfo.BirthInfoProvider
import app.astrology.Celebrity
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaModel
import org.joda.time.format.ISODateTimeFormat
import repository.WebRepository

class RendaLiaInteractor(
    private val webRepository: WebRepository,
    private val birthInfoProvider: BirthInfoProvider
) {

    private val dateFormatter = ISODateTimeFormat.date()
    /**
     * Gives only the date part, in yyyy-MM-dd form, with the time dropped.
     */
    private fun formatBirthDate() = birthInfoProvider.birthDateTime.toString(dateFormatter)

    suspend fun saveCelebrity(celebrity: Celebrity) = webRepository.saveCelebrity(celebrity)

    suspend fun getRendaLia(): RendaLiaImageModel? = webRepository.fetchRendaLia(
        formatBirthDate(),
        birthInfoProvider.location.lon!!,
        birthInfoProvider.location.lat!!
    )

    suspend fun getRendaLiaDetails(): RendaLiaImageModel? = webRepository.fetchRendaLiaInfo(
        formatBirthDate(),
        birthInfoProvider.location.lon!!,
        birthInfoProvider.location.lat!!
    )

    suspend fun getRendaLiaKeys(): RendaLiaModel? = webRepository.fetchPlanetPositions(
        formatBirthDate(),
        birthInfoProvider.location.lon!!,
        birthInfoProvider.location.lat!!
    )

    /**
     * Does not use the birth details; only the locale and keys are sent.
     */
    suspend fun getLocalizedTexts(locale: String, keys: List<String>) =
        webRepository.fetchRendaLiaText(locale, keys)

    /**
     * Uses the same date and coordinates as the fetches, plus the locale for the texts.
     */
    suspend fun syncRendaLia(locale: String) = webRepository.setupRendaLiaKeys(formatBirthDate(),
        birthInfoProvider.location.lon!!,
        birthInfoProvider.location.lat!!, locale)

    /**
     * Fetches and stores the chart image data for the stored birth info; true when it came back.
     */
    suspend fun tryGetRendaLia() = webRepository.setupRendaLiaImage(formatBirthDate(),
        birthInfoProvider.location.lon!!,
        birthInfoProvider.location.lat!!)

}
