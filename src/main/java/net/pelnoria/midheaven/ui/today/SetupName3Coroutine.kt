/*
 * Stores the given name on the presenter first, then passes it to the view as a message.
 */
package net.pelnoria.midheaven.ui.today

suspend fun TodayPresenter.setupName3Coroutine(name: String) {
    userName = name
    view.showMessage(name)
}
