package net.pelnoria.midheaven.ui.today

/**
 * Only redraws the view; no new song is fetched here.
 */
internal suspend fun spotifyRefresh(presenter: TodayPresenter) {
    presenter.view.refresh()
}
