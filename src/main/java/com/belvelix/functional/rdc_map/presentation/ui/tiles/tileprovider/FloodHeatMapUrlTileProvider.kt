/*
 * Holds only factory code for the flood overlay. createOptions builds a HeatMapUrlTileProvider
 * from a fixed flood template whose three %d slots take zoom, x and y, and sets the overlay
 * transparency to 0.7.
 */
package com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider

import com.google.android.gms.maps.model.TileOverlayOptions

abstract class FloodHeatMapUrlTileProvider protected constructor() : HeatMapUrlTileProvider(0, 0) {
    companion object {
        const val defaultFloodZoom: Int = HeatMapUrlTileProvider.defaultZoom

        @JvmStatic
        fun createOptions(clientId: String?): TileOverlayOptions {
            return createFloodOptions(clientId)
        }

        private fun createFloodOptions(clientId: String?): TileOverlayOptions {
            return HeatMapUrlTileProvider.createOptionsWithTransparency(
                "https://local-heatmaps.tiles.example/flood/probability/depth/0/100/%d/%d/%d.png",
                clientId,
                0.7f
            )
        }
    }
}
