/*
 * Callback through which the presenter hands loaded text to the screen.
 */
package net.pelnoria.midheaven.ui.rendalia.aboutnatalchart

import app.astrology.TextModel

interface RendaLiaView {
    fun render(model: TextModel)
}
