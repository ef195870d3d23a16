/*
 * Receives the parsed description text chosen by SunSignPresenter, for display.
 */
package net.pelnoria.midheaven.ui.rendalia.sunsign

import app.astrology.TextModel

interface SunSignView {
    fun showDescription(textModel: TextModel)
}
