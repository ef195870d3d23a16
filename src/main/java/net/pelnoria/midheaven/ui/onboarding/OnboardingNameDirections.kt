/*
 * Provides the navigation action from the name screen to the birth-date screen, with no arguments;
 * no instance can be created.
 */
package net.pelnoria.midheaven.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class OnboardingNameDirections private constructor() {
  companion object {
    public fun actionToBirthDate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingNameFragment_to_onboardingBirthDateFragment)
  }
}
