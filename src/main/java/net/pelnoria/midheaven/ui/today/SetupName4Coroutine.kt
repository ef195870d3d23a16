/*
 * Passes null to the view's showMessage, so no name text is given.
 */
package net.pelnoria.midheaven.ui.today

suspend fun TodayPresenter.setupName4Coroutine() {
    view.showMessage(null)
}
