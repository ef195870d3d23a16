/*
 * Fetches the TYPE_YEARLY horoscope for a locale and sign through the presenter's horoscope
 * interactor.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.HoroscopeModel
import net.pelnoria.midheaven.ui.horoscope.HoroscopePresenter

/**
 * Returns the interactor's result unchanged, including null.
 */
internal suspend fun yearlyHoroscopeRequest(
    presenter: TodayPresenter,
    locale: String,
    sign: String,
): HoroscopeModel? = presenter.horoscopeInteractor.getHoroscopeByType(HoroscopePresenter.TYPE_YEARLY, locale, sign)
