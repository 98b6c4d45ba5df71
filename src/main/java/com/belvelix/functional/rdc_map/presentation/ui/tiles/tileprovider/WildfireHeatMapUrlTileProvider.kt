/*
 * Builds tile overlay options for a wildfire heat map by passing a fixed URL template and a client
 * id to the parent's createOptions.
 */
package com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider

import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * The protected constructor passes 0, 0 to the parent, and the companion function needs no
 * instance.
 */
class WildfireHeatMapUrlTileProvider protected constructor() : HeatMapUrlTileProvider(0, 0) {

    companion object {
        fun createTileOverlayOptions(clientId: String): TileOverlayOptions {
            return HeatMapUrlTileProvider.createOptions(
                tileUrlFormatter = "https://local-heatmaps.geo.maps.example/fire/probability/burn/0/%d/%d/%d.png",
                clientId = clientId
            )
        }
    }
}
