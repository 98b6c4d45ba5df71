package com.torsazo.sdk.internal

/** Forwards every error emitted on [ErrorBus.errors] to the callback. */
internal suspend fun TileLayerManager.errorFlowCollector() {
    // collect dispatches each error in turn, so a newer error never cancels an earlier dispatch.
    ErrorBus.errors.collect { errorEmitCoroutine(it) }
}
