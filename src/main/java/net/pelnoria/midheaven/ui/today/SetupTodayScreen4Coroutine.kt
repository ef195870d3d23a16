package net.pelnoria.midheaven.ui.today

/**
 * Suspends until setupSignMatch finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen4Coroutine() {
    setupSignMatch()
}
