package net.pelnoria.midheaven.ui.today

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ShimmerCollector(
    private val fragment: TodayFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(`value`: Boolean) {
        coroutineContext.ensureActive()
        // Only true with a non-null binding shows the shimmer; false is ignored.
        if (value && fragment.binding != null) {
            fragment.showShimmer()
        }
    }
}
