package net.pelnoria.midheaven.ui.today

/**
 * Suspends until runSetupSignMatch finishes and does nothing else.
 */
suspend fun TodayPresenter.setupTodayScreen4Coroutine() {
    runSetupSignMatch()
}
