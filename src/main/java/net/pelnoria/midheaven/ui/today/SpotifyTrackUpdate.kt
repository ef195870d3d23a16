/*
 * Passes a song straight to the presenter's view for display.
 */
package net.pelnoria.midheaven.ui.today

import app.astrology.TodaySongModel

internal suspend fun spotifyTrackUpdate(
    presenter: TodayPresenter,
    song: TodaySongModel,
) {
    presenter.view.showSongDetail(song)
}
