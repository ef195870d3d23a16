package net.pelnoria.midheaven.ui.today

internal suspend fun todayHoroscopeUpdate(
    presenter: TodayPresenter,
    horoscopes: List<HoroscopeItem>,
) {
    // Store the list on the presenter before the view shows it.
    presenter.setHoroscopes(horoscopes)
    presenter.view.updateHoroscopes(horoscopes)
}
