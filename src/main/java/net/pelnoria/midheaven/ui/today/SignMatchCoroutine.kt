/*
 * Forwards a sign match, never null here, to the presenter's view when run.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.SignMatch

internal class SignMatchCoroutine(
    private val presenter: TodayPresenter,
    private val signMatch: SignMatch
) {
    fun run() {
        presenter.view.showSignMatch(signMatch)
    }
}
