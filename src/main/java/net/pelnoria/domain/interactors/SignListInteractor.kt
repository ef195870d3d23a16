/*
 * Reads the moon calendar entries from the repository, along with their localized text for a given
 * locale.
 */
package net.pelnoria.domain.interactors

import app.astrology.MoonCalendarModel
import repository.WebRepository

class SignListInteractor(
    private val webRepository: WebRepository,
) {

    suspend fun getSignList(): List<MoonCalendarModel>? = webRepository.fetchMoonCalendar()
    suspend fun getSignNames(locale: String): String = webRepository.fetchMoonCalendarText(locale)
}
