/*
 * Provides the navigation action from the birth-time screen to the birth-location screen, with no
 * arguments; no instance can be created.
 */
package net.pelnoria.midheaven.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class OnboardingBirthTimeDirections private constructor() {
  companion object {
    public fun actionToBirthLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingBirthTimeFragment_to_onboardingBirthLocationFragment)
  }
}
