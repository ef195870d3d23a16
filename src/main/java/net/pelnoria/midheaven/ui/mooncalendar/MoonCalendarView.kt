/*
 * Declares the callbacks the presenter calls on the Main dispatcher for loaded, offline and failed
 * states.
 */
package net.pelnoria.midheaven.ui.mooncalendar

import app.astrology.MoonCalendarModel
import app.astrology.TextModel

interface MoonCalendarView {
    fun showLoading()
    fun showMoonCalendar(moonCalendar: List<MoonCalendarModel>, signNames: List<TextModel>?)
    fun showNoInternet()
    fun showError()
}
