package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeModel
import net.pelnoria.midheaven.ui.horoscope.HoroscopePresenter

/**
 * Type code 2 is weekly; locale and sign pass through unchanged.
 */
internal suspend fun weeklyHoroscopeRequest(
    presenter: TodayPresenter,
    locale: String,
    sign: String,
): HoroscopeModel? = presenter.horoscopeInteractor.getHoroscopeByType(HoroscopePresenter.TYPE_WEEKLY, locale, sign)
