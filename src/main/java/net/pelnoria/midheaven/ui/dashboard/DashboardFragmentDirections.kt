/*
 * Builds argument-free navigation requests that leave the dashboard screen for five destinations,
 * ready for a NavController's navigate. Each factory wraps one generated action id in an
 * ActionOnlyNavDirections, so an empty argument bundle travels with the move.
 */
package net.pelnoria.midheaven.ui.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.pelnoria.midheaven.R

/**
 * The private constructor makes the companion functions the only way to get these directions.
 */
class DashboardFragmentDirections private constructor() {
    companion object {
        fun actionDashboardScreenToSignLibraryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dashboard_screen_to_signLibraryFragment)
        }

        fun actionDashboardScreenToRendaLiaFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dashboard_screen_to_rendaLiaFragment)
        }

        fun actionDashboardScreenToAboutSignFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dashboard_screen_to_aboutSignFragment)
        }

        fun actionDashboardScreenToAboutRendaLiaFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dashboard_screen_to_aboutRendaLiaFragment)
        }

        fun actionDashboardScreenToSettingsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_dashboard_screen_to_settingsFragment)
        }
    }
}
