package net.pelnoria.midheaven.ui.today

import net.pelnoria.midheaven.ui.today.TodayFragment.Companion.Section

/**
 * Only hides the song section; no new song is fetched here.
 */
internal suspend fun spotifyRefresh(presenter: TodayPresenter) {
    presenter.view.showSignPicker(Section.SONG)
}
