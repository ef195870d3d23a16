/*
 * Declares a single-method callback for reacting when an enabled state is switched on or off.
 */
package net.pelnoria.midheaven.utils

interface ToggleListener {
	fun onEnabledChanged(enabled: Boolean)
}
