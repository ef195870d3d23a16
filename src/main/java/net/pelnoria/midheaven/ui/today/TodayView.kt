package net.pelnoria.midheaven.ui.today

import app.astrology.MoonCalendarModel
import app.astrology.QuoteModel
import app.astrology.SignMatch
import app.astrology.TextModel
import app.astrology.TodaySongModel

interface TodayView {
    /**
     * List elements may be null.
     */
    fun showMoonCalendar(moonCalendarModels: List<TodayHoroscopeModel?>)
    /**
     * Only signHoroscopeModel may be null.
     */
    fun showSignDetail(calendarModel: MoonCalendarModel, signHoroscopeModel: TextModel?)
    fun showMessage(message: String?)
    fun hideLoading()
    fun refresh()
    fun showEmpty()
    fun showSignMatch(signMatch: SignMatch?)
    fun showError()
    fun showRetry()
    fun showDayDetail(todaySongModel: TodaySongModel)
    fun showSignPicker(section: TodayFragment.Item.Section)
    fun clearQuote()
    /**
     * A null quote is accepted here as well.
     */
    fun showQuote(quoteModel: QuoteModel?)
    fun showQuoteLoading()
    fun hideQuoteLoading()
}
