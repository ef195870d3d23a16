/*
 * Provides the navigation action from the sign library screen to the about-sign screen, with no
 * arguments.
 */
package net.pelnoria.midheaven.ui.signlibrary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class SignLibraryDirections private constructor() {
  companion object {
    public fun aboutSignAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signLibraryFragment_to_about_sign_fragment)
  }
}
