/*
 * Flags the love sign of a SignMatch as clicked and then asks the fragment's presenter to update
 * its status.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.SignMatch
import kotlin.jvm.internal.Lambda

internal class LoveSignUpdate(
    private val signMatch: SignMatch,
    private val fragment: TodayFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Must precede the presenter call, which reads the object carrying this flag.
        signMatch.loveSignClicked = true
        fragment.presenter.updateSignMatchStatus(signMatch)
    }
}
