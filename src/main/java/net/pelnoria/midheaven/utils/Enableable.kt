/*
 * Contract for objects whose enabled state can be read and changed.
 */
package net.pelnoria.midheaven.utils

interface Enableable {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
