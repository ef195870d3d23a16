package net.pelnoria.midheaven.ui.today

/**
 * Suspends until getTodayLunar finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen3Coroutine() {
    getTodayLunar()
}
