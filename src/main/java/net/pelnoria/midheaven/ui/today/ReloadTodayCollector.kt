package net.pelnoria.midheaven.ui.today

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ReloadTodayCollector(
    private val fragment: TodayFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(`value`: Boolean) {
        // Throws once collection is cancelled, so no presenter work follows.
        coroutineContext.ensureActive()
        if (value) {
            fragment.presenter.reset()
            // Reset always runs on true, but setup happens only when binding is non-null.
            if (fragment.binding != null) {
                fragment.presenter.setupTodayScreen()
            }
        }
    }
}
