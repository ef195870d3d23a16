/*
 * Supplies the two navigation actions from settings, to the profile screen and to the agreements
 * screen, as NavDirections without arguments for use with a NavController.
 */
package net.pelnoria.midheaven.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_profileFragment)

    fun actionSettingsFragmentToAgreementsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_agreementsFragment)
  }
}
