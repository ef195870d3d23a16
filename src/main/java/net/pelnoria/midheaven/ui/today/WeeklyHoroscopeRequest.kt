package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeModel

/**
 * Type code 2 is weekly; sign and date pass through unchanged.
 */
internal suspend fun weeklyHoroscopeRequest(
    presenter: TodayPresenter,
    sign: String,
    date: String,
): HoroscopeModel = presenter.horoscopeInteractor.getHoroscopeByType(2, sign, date)
