/*
 * Provides the navigation action from the boundary-sign screen to the birth-time screen, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package net.pelnoria.midheaven.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class BoundarySignDirections private constructor() {
  companion object {
    public fun actionToBirthTime(): NavDirections =
        ActionOnlyNavDirections(R.id.action_boundarySignFragment_to_onboardingBirthTimeFragment)
  }
}
