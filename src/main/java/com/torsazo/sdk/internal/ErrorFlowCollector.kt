package com.torsazo.sdk.internal

import kotlinx.coroutines.flow.collectLatest

/** Forwards every error emitted on [ErrorBus.errors] to the callback. */
internal suspend fun TileLayerManager.errorFlowCollector() {
    // collectLatest cancels an unfinished callback dispatch when a newer error arrives.
    ErrorBus.errors.collectLatest { errorEmitCoroutine(it) }
}
