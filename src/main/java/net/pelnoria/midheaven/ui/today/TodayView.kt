/*
 * Declares the display callbacks of the today screen, which presenter-side coroutines call. For
 * example, QuoteLoadCoroutine passes its quote to showQuote, SignMatchCoroutine passes its match
 * to showSignMatch, and QuoteRefreshCoroutine calls serverIsNotAvailable.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.MoonCalendarModel
import app.astrology.QuoteModel
import app.astrology.SignMatch
import app.astrology.TextModel
import app.astrology.TodaySongModel

interface TodayView {
    fun showMoonCalendar(moonCalendarModels: List<TodayHoroscopeModel>)
    /**
     * signHoroscopeModel may be null, so implementations must show lunar info even without sign
     * text.
     */
    fun showLunarInfo(calendarModel: MoonCalendarModel, signHoroscopeModel: TextModel?)
    fun showMessage(message: String?)
    fun hideLoading()
    fun onDataLoaded()
    fun showEmpty()
    fun showSignMatch(signMatch: SignMatch?)
    fun showError()
    fun showLoading()
    fun showSongDetail(todaySongModel: TodaySongModel)
    fun showSignPicker(section: TodayFragment.Companion.Section)
    fun showNoInternetStub()
    fun showQuote(quoteModel: QuoteModel?)
    fun showQuoteLoading()
    fun serverIsNotAvailable()
}
