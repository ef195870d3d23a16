/*
 * Provides the two navigation actions out of the birth-date screen, one to the boundary-sign
 * screen and one straight to the birth-time screen, neither carrying arguments.
 */
package net.pelnoria.midheaven.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class OnboardingBirthDateDirections private constructor() {
  companion object {
    public fun actionToBoundarySign(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingBirthDateFragment_to_boundarySignFragment)

    public fun actionToBirthTime(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingBirthDateFragment_to_onboardingBirthTimeFragment)
  }
}
