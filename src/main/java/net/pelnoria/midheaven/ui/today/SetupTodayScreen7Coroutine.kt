/*
 * Asks the presenter's view to open its sign picker for the quote section.
 */
package net.pelnoria.midheaven.ui.today

import net.pelnoria.midheaven.ui.today.TodayFragment.Companion.Section

suspend fun TodayPresenter.setupTodayScreen7Coroutine() {
    view.showSignPicker(Section.QUOTE)
}
