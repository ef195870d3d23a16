/*
 * Lists the display calls the dashboard can receive; both planet lists may hold null entries and
 * the user name may be null.
 */
package net.pelnoria.midheaven.ui.dashboard

import app.astrology.Celebrity
import app.astrology.RendaLiaKey

interface DashboardView {
    fun showSignDetails(signInfo: DashboardSignModel)

    fun showPlanets(planets: List<RendaLiaKey?>)

    fun showRendaLiaPlanets(planets: List<RendaLiaKey?>)

    fun showCelebrities(celebrities: List<Celebrity>)

    fun showUserName(userName: String?)

    fun showLoading()

    fun finishSetup()
}
