package net.pelnoria.midheaven.ui.setup

/**
 * Events a setup flow reports to its host: completion, going back, and step changes.
 */
interface SetupCallbacks {
    fun onDone()
    fun onBack()
    fun onStepChanged(step: Int)
}
