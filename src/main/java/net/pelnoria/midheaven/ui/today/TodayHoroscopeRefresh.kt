package net.pelnoria.midheaven.ui.today

import net.pelnoria.midheaven.ui.today.TodayFragment.Companion.Section

/**
 * Only hides the horoscope section; no horoscopes are fetched here.
 */
internal suspend fun todayHoroscopeRefresh(presenter: TodayPresenter) {
    presenter.view.showSignPicker(Section.HOROSCOPE)
}
