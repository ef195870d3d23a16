/*
 * Supplies the navigation action from the about-sign screen to the horoscope screen through a
 * companion factory.
 */
package net.pelnoria.midheaven.ui.aboutsign

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class AboutSignFragmentDirections private constructor() {
    companion object {
        fun actionToHoroscope(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutSignFragment_to_horoscopeFragment)
    }
}
