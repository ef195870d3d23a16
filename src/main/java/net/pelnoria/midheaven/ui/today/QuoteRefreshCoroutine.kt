package net.pelnoria.midheaven.ui.today

internal class QuoteRefreshCoroutine(private val presenter: TodayPresenter) {
    fun run() {
        // This only reports the server as unavailable; the quote is left untouched.
        presenter.view.serverIsNotAvailable()
    }
}
