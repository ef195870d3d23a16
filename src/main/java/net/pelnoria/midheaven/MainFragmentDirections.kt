/*
 * Builds the navigation action from the main screen to onboarding, with no arguments, through a
 * static factory.
 */
package net.pelnoria.midheaven

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainFragmentDirections private constructor() {
    companion object {
        fun toOnboardingDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_mainActivity_to_onboardingActivity)
        }
    }
}
