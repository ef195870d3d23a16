package net.pelnoria.midheaven.ui.today

/**
 * Suspends until setupQuote finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen5Coroutine() {
    setupQuote()
}
