/*
 * Companion factories return NavDirections that carry only an action id and no arguments, each
 * leading from the RendaLia screen to one of three destinations.
 */
package net.pelnoria.midheaven.ui.rendalia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

class RendaLiaFragmentDirections private constructor() {
    companion object {
        fun toSunSignFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_natal_chart_fragment_to_sunSignFragment)
        fun toRendaLiaHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_natal_chart_fragment_to_rendaLiaHelpFragment)
        fun toAboutRendaLiaFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_natal_chart_fragment_to_about_natal_chart_fragment)
    }
}
