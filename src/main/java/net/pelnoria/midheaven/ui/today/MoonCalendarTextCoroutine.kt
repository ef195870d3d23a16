/*
 * Returns the sign names the moon calendar interactor gives for the presenter's current sign.
 */
package net.pelnoria.midheaven.ui.today

suspend fun TodayPresenter.moonCalendarTextCoroutine(): String {
    return moonCalendarInteractor.getSignNames(sign)
}
