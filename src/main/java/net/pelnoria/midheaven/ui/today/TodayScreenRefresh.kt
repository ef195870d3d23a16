package net.pelnoria.midheaven.ui.today

/**
 * Calls onDataLoaded, not showSignPicker as the other refresh helpers do.
 */
internal suspend fun todayScreenRefresh(presenter: TodayPresenter) {
    presenter.view.onDataLoaded()
}
