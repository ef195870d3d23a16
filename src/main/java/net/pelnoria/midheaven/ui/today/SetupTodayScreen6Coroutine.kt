package net.pelnoria.midheaven.ui.today

/**
 * Suspends until runSetupSpotify finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen6Coroutine() {
    runSetupSpotify()
}
