/*
 * Shows the fragment's loading state for each true value of a Boolean flow, but only while the
 * fragment still has a view binding; false values are ignored.
 */
package net.pelnoria.midheaven.ui.dashboard

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class RefreshOnSignCollector(
    private val fragment: DashboardFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        val showNotificationPrompt = value

        if (showNotificationPrompt && fragment.getBindingOrNull() != null) {
            fragment.showLoading()
        }
    }
}
