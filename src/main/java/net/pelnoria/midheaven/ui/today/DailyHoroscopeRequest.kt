package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeModel

/**
 * Type code 0 is daily; the request files use 0 to 4, one each.
 */
internal suspend fun dailyHoroscopeRequest(
    presenter: TodayPresenter,
    locale: String,
    sign: String,
): HoroscopeModel? = presenter.horoscopeInteractor.getHoroscopeByType(0, locale, sign)
