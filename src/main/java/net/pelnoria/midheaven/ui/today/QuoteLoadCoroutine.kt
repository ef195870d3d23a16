/*
 * Stores a quote, which may be null, on the presenter before passing it to the view.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.QuoteModel

internal class QuoteLoadCoroutine(
    private val presenter: TodayPresenter,
    private val quote: QuoteModel?
) {
    fun run() {
        presenter.quote = quote
        presenter.view.showQuote(quote)
    }
}
