package net.pelnoria.midheaven.ui.today

/**
 * Loads the screen entirely through the presenter's getTodayHoroscope.
 */
internal suspend fun todayScreenLoad(presenter: TodayPresenter) {
    presenter.getTodayHoroscope()
}
