/*
 * Receives the sign list with its texts, and the previous, current and next signs, from
 * SignLibraryPresenter on the Main dispatcher.
 */
package net.pelnoria.midheaven.ui.signlibrary

import app.zodiac.ZodiacModel
import app.astrology.TextModel
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel

interface SignLibraryView {
    fun showZodiacs(zodiacs: List<ZodiacModel>, currentZodiac: ZodiacModel,signTextInfo: List<SignDescriptionModel>?,signText: List<TextModel>?)
    fun showNavigation(lastZodiac: ZodiacModel,currentZodiac: ZodiacModel, nextZodiac: ZodiacModel)
}
