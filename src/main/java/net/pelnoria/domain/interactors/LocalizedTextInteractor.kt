/*
 * Passes a locale to the repository and returns the sign text it fetches.
 */
package net.pelnoria.domain.interactors

import repository.WebRepository

class LocalizedTextInteractor(
    private val webRepository: WebRepository,
) {

    suspend fun getLocalizedText(locale: String): String? =
        webRepository.fetchSignText(locale)
}
