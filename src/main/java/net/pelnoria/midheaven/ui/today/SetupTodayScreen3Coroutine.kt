package net.pelnoria.midheaven.ui.today

/**
 * Suspends until runGetTodayLunar finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen3Coroutine() {
    runGetTodayLunar()
}
