/*
 * Fetches the compatibility text for the given locale through the repository.
 */
package net.pelnoria.domain.interactors

import repository.WebRepository

class TranslationInteractor(
    private val webRepository: WebRepository,
) {

    suspend fun getCompatibilityText(locale: String) = webRepository.fetchCompatibilityText(locale)
}
