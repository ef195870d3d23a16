/*
 * Acts as a Main-thread event hub: screens subscribe to five Boolean shared flows that exist only
 * between createChannels and closeChannels, and the emit methods push signals into whichever flows
 * currently exist. While a flow is null, emits on it do nothing; since each flow has no replay or
 * buffer, an emit reaches only the collectors active at that moment.
 */
package net.pelnoria.midheaven.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UpdateFlow : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext = scope.coroutineContext

    private var tabs = mutableListOf<UpdateFlow.Tab>()

    var loadChannel: MutableSharedFlow<Boolean>? = null
    var clearChannel: MutableSharedFlow<Boolean>? = null
    var refreshChannel: MutableSharedFlow<Boolean>? = null
    var updateChannel: MutableSharedFlow<Boolean>? = null
    var shimmerChannel: MutableSharedFlow<Boolean>? = null

    fun resetTabs() {
        tabs = mutableListOf()
    }

    fun createChannels() {
        updateChannel = MutableSharedFlow()
        loadChannel = MutableSharedFlow()
        refreshChannel = MutableSharedFlow()
        clearChannel = MutableSharedFlow()
        shimmerChannel = MutableSharedFlow()
    }

    /**
     * Collectors already attached to the old flows keep running but receive nothing more, because
     * later emits go through these fields, which are now null.
     */
    fun closeChannels() {
        updateChannel = null
        loadChannel = null
        refreshChannel = null
        clearChannel = null
        shimmerChannel = null
    }

    /**
     * Launches in this Main-dispatcher scope so that callers outside a coroutine can hide the
     * shimmer.
     */
    fun hideShimmer() {
        launch {
            emitShimmer(false)
        }
    }

    suspend fun emitLoad() {
        loadChannel?.emit(true)
    }

    suspend fun emitClear() {
        clearChannel?.emit(true)
    }

    suspend fun emitRefresh() {
        refreshChannel?.emit(true)
    }

    suspend fun emitShimmer(visibility: Boolean) {
        shimmerChannel?.emit(visibility)
    }

    /**
     * Shows the shimmer before asking subscribers to update, so it is visible while they reload.
     */
    suspend fun updateUi() {
        tabs.clear()
        shimmerChannel?.emit(true)
        updateChannel?.emit(true)
    }

    enum class Tab {
        TODAY,
        COMPATIBILITY,
        DASHBOARD
    }
}
