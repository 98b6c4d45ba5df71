/*
 * Detaches the layer: refreshes it, removes the tile overlay, runs MapAssignTask with no map on
 * the main thread, then clears map.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TorsaZoMapLayer.clearOverlayCoroutine() {
  refreshLayer()
  selectionState.apply {
    tileOverlay?.remove()
    tileOverlay = null
  }
  labelManager.let { lm ->
    withContext(Dispatchers.Main, MapAssignTask(lm, null))
  }
  map = null
}
