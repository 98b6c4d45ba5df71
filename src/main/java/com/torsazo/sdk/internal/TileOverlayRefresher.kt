/*
 * Adds a fresh tile overlay from the layer's provider and swaps it in for the previous one.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.TileOverlayOptions

class TileOverlayRefresher(private val layer: TorsaZoMapLayer) : () -> Unit {

  override fun invoke() {
    // Without a map, nothing is refreshed.
    val map = layer.map ?: return

    val overlay = map.addTileOverlay(TileOverlayOptions().tileProvider(layer.tileProvider))
    // If adding fails, the old overlay stays in place.
    if (overlay != null) {
      // Swap in the new overlay, removing the previous one
      val state = layer.selectionState
      state.tileOverlay?.remove()
      state.tileOverlay = overlay
    }
  }
}
