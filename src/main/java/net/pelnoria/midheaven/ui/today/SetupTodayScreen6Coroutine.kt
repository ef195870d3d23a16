package net.pelnoria.midheaven.ui.today

/**
 * Suspends until setupSpotify finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen6Coroutine() {
    setupSpotify()
}
