/*
 * Turns RecyclerView scroll states into a signal that scrolling has ended. emitState hands each
 * state to a loop that is launched in the given scope at construction. An IDLE state counts as an
 * end unless a SETTLING state is waiting once sampleDelayMillis has passed. Collectors of
 * getScrollEndFlow receive the signal, but if a slow collector has not yet taken the last signal,
 * the new one is dropped.
 */
package net.pelnoria.midheaven.utils

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RecyclerViewScrollEndDetector(
    private val scope: CoroutineScope,
    private val sampleDelayMillis: Long = 20
) : CoroutineScope by scope {

    private val channel = Channel<Int>()
    private val stateFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )


    init {
        runStateProcessing()
    }

    private fun runStateProcessing() = launch {
        while (true) {
            val state = channel.receive()
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                delay(sampleDelayMillis) // a SETTLING state right after IDLE means scrolling goes on
                // This call does not suspend, and it gives null when no state was sent during the
                // delay.
                val newState = channel.tryReceive().getOrNull()
                if (newState == null || newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    stateFlow.tryEmit(Unit)
                }
            }
        }
    }

    fun getScrollEndFlow() = stateFlow.asSharedFlow()

    suspend fun emitState(state: Int) {
        channel.send(state)
    }
}
