/*
 * Marks the business sign of a SignMatch as clicked, then passes that same object to the
 * fragment's presenter.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.SignMatch
import kotlin.jvm.internal.Lambda

internal class BusinessSignUpdate(
    private val signMatch: SignMatch,
    private val fragment: TodayFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Set before the presenter call so the status update sees the flag already true.
        signMatch.businessSignClicked = true
        fragment.presenter.updateSignMatchStatus(signMatch)
    }
}
