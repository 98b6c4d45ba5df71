/*
 * Attaches the layer to a map by storing the map, possibly null, on the owner. When the map is
 * non-null, it hands it to the label manager on the default dispatcher and adds a tile overlay
 * backed by the owner's tile provider.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlayOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class TileOverlayAttach(private val owner: TorsaZoMapLayer, private val initialMap: GoogleMap?) {
    suspend fun run() {
        this.owner.map = this.initialMap
        val map = this.initialMap

        if (map != null) {
            withContext(Dispatchers.Default) { owner.labelManager.setGoogleMap(map) }
            val tileOverlayOptions = TileOverlayOptions().tileProvider(this.owner.tileProvider)
            val tileOverlay = map.addTileOverlay(tileOverlayOptions)
            // The overlay is stored only when addTileOverlay returns one; otherwise the previous
            // value stays.
            if (tileOverlay != null) {
                this.owner.selectionState.tileOverlay = tileOverlay
            }
        }
    }
}
