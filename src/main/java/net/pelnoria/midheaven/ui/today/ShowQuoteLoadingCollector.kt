package net.pelnoria.midheaven.ui.today

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ShowQuoteLoadingCollector(
    private val fragment: TodayFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(`value`: Boolean) {
        // Throws once collection is cancelled, before any view work.
        coroutineContext.ensureActive()
        // False values are ignored, as are true ones while binding is null.
        if (value && fragment.binding != null) {
            fragment.showQuoteLoading()
        }
    }
}
