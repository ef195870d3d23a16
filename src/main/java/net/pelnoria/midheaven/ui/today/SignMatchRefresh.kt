package net.pelnoria.midheaven.ui.today

/**
 * Redraws the view without changing presenter state.
 */
internal suspend fun signMatchRefresh(presenter: TodayPresenter) {
    presenter.view.refresh()
}
