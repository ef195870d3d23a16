package net.pelnoria.midheaven.ui.today

import net.pelnoria.midheaven.ui.today.TodayFragment.Companion.Section

/**
 * Hides the sign-match section without changing presenter state.
 */
internal suspend fun signMatchRefresh(presenter: TodayPresenter) {
    presenter.view.showSignPicker(Section.SIGN)
}
