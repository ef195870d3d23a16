package net.pelnoria.midheaven.ui.today

internal class QuoteRefreshCoroutine(private val presenter: TodayPresenter) {
    fun run() {
        // This only hides the quote loading indicator; the quote is left untouched.
        presenter.view.hideQuoteLoading()
    }
}
