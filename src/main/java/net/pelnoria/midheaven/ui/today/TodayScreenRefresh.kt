package net.pelnoria.midheaven.ui.today

/**
 * Calls showTodayScreen, not refresh() as the other refresh helpers do.
 */
internal suspend fun todayScreenRefresh(presenter: TodayPresenter) {
    presenter.view.showTodayScreen()
}
