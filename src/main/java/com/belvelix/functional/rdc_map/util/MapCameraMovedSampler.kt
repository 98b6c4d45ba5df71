/*
 * Queues actions and runs them at most once per interval on the given scope. Callers hand actions
 * to sample, which blocks until the action is placed in a shared flow. The flow keeps up to
 * capacity actions and drops the oldest when full. A collector started at construction runs the
 * actions as the interval ticks.
 */
package com.belvelix.functional.rdc_map.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MapCameraMovedSampler(
    interval : Long = 1000L,
    capacity : Int = 5,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    companion object

    private val mutex = Mutex()
    private val sharedFlow = MutableSharedFlow<() -> Unit>(
        extraBufferCapacity = capacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // Only the latest action of each interval is run.
        sharedFlow.sample(interval)
            .map { it() }
            .launchIn(scope)
    }

    fun sample(action : () -> Unit) {
        // Blocks the calling thread until emit returns, and the mutex lets one caller emit at a
        // time.
        runBlocking {
            mutex.withLock {
                sharedFlow.emit(action)
            }
        }
    }
}
