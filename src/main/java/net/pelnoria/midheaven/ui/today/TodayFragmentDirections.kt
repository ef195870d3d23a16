/*
 * Gives navigation directions from the today screen to the about-sign, horoscope and moon calendar
 * screens, each an action id without arguments.
 */
package net.pelnoria.midheaven.ui.today

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

/**
 * Not instantiable; only the companion factories are meant for use.
 */
class TodayFragmentDirections private constructor() {
    companion object {
        fun toAboutSign(): NavDirections = ActionOnlyNavDirections(R.id.action_todayFragment_to_aboutSignFragment)
        fun toHoroscope(): NavDirections = ActionOnlyNavDirections(R.id.action_todayFragment_to_horoscopeFragment)
        fun toMoonCalendar(): NavDirections =
            ActionOnlyNavDirections(R.id.action_todayFragment_to_moonCalendarFragment)
    }
}
