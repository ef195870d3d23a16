package net.pelnoria.midheaven.ui.today

/**
 * Suspends until runSetupQuote finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen5Coroutine() {
    runSetupQuote()
}
