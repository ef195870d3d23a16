package net.pelnoria.midheaven.ui.signlibrary

import app.zodiac.ZodiacModel
import app.astrology.TextModel
import net.pelnoria.midheaven.ui.dashboard.SignTextInfo

/**
 * Shows the zodiac list and the current sign with its previous and next neighbours.
 */
interface SignLibraryView {
    fun showZodiacs(zodiacs: List<ZodiacModel>, currentZodiac: ZodiacModel,signTextInfo: List<SignTextInfo>?,signText: List<TextModel>?)
    fun showNavigation(lastZodiac: ZodiacModel,currentZodiac: ZodiacModel, nextZodiac: ZodiacModel)
}
