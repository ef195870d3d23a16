/*
 * Lets the presenter hand a sign's text and description to the screen.
 */
package net.pelnoria.midheaven.ui.aboutsign

import app.astrology.TextModel
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel

interface AboutSignView {

    fun showText(text: TextModel)
    fun showSign(sign: SignDescriptionModel)
}
