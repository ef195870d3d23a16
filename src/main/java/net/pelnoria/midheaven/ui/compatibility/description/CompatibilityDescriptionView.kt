/*
 * Callbacks the presenter runs on Main: the matched pair text or one of two errors.
 */
package net.pelnoria.midheaven.ui.compatibility.description

import app.astrology.TextModel

interface CompatibilityDescriptionView {
    fun showCompatibilityText(compatibilityTranslation: TextModel?)
    fun showTimeoutError()
    fun showNetworkError()
}
