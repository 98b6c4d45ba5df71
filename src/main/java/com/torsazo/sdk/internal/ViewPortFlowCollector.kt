package com.torsazo.sdk.internal

/** Processes every emission of the layer renderer's view port flow. */
internal suspend fun TileLayerManager.viewPortFlowCollector() {
    // Each emission is handled to completion before the next one is taken.
    layerRenderer.flow.collect { viewPortDataCoroutine(it) }
}
