package net.pelnoria.midheaven.ui.today

/**
 * Only redraws the view; no horoscopes are fetched here.
 */
internal suspend fun todayHoroscopeRefresh(presenter: TodayPresenter) {
    presenter.view.refresh()
}
