package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeModel

/**
 * Type code 4 is yearly, the highest code among the request files.
 */
internal suspend fun yearlyHoroscopeRequest(
    presenter: TodayPresenter,
    locale: String,
    sign: String,
): HoroscopeModel? = presenter.horoscopeInteractor.getHoroscopeByType(4, locale, sign)
