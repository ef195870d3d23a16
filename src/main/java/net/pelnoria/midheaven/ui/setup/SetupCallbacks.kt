package net.pelnoria.midheaven.ui.setup

/**
 * Events a setup flow reports to its host: a failed step, no connection, and step changes.
 */
interface SetupCallbacks {
    fun serverProblem()
    fun noInternetConnection()
    fun onStepChanged(step: Int)
}
