/*
 * Supplies the navigation action from onboarding to the main screen, as NavDirections without
 * arguments, for use with a NavController.
 */
package net.pelnoria.midheaven.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingActivityToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingActivity_to_mainActivity)
  }
}
