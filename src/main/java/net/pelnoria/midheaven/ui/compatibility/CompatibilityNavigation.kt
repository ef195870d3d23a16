/*
 * Supplies the directions for going from the compatibility screen to the description screen, as an
 * action with no arguments.
 */
package net.pelnoria.midheaven.ui.compatibility

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.pelnoria.midheaven.R

class CompatibilityNavigation private constructor() {
    companion object {
        fun getDescriptionAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_compatibility_screen_to_compatibilityDescriptionFragment)
    }
}
