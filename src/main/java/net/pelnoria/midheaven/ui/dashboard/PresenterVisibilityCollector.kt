/*
 * On each true value from a Boolean flow, resets the fragment's presenter and, while a view
 * binding exists, sets it up again with zodiacData; false values are ignored.
 */
package net.pelnoria.midheaven.ui.dashboard

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PresenterVisibilityCollector(
    private val fragment: DashboardFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        val isVisible = value

        if (isVisible) {
            fragment.presenter.clear()

            if (fragment.getBindingOrNull() != null) {
                fragment.presenter.setup(fragment.zodiacData)
            }
        }
    }
}
