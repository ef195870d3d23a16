/*
 * Stores the horoscopes on the presenter, then shows them in the view's moon calendar.
 */
package net.pelnoria.midheaven.ui.today

internal suspend fun todayHoroscopeUpdate(
    presenter: TodayPresenter,
    horoscopes: List<TodayHoroscopeModel>,
) {
    presenter.horoscopes = horoscopes
    presenter.view.showMoonCalendar(horoscopes)
}
