package net.pelnoria.midheaven.ui.horoscope

import app.astrology.HoroscopeModel

/**
 * Callbacks the presenter calls on the main thread with its result.
 */
interface HoroscopeView {
    fun showNetworkError()
    fun showHoroscope(horoscope: HoroscopeModel)
}
