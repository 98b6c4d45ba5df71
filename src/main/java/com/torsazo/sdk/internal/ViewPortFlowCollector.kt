package com.torsazo.sdk.internal

import kotlinx.coroutines.flow.collectLatest

/** Processes every emission of the layer renderer's view port flow. */
internal suspend fun TileLayerManager.viewPortFlowCollector() {
    // collectLatest cancels handling of an emission when a newer one arrives.
    layerRenderer.flow.collectLatest { viewPortDataCoroutine(it) }
}
