/*
 * Holds only factory code for the noise overlay. createOptions passes a fixed noise template, with
 * zoom, x and y slots, to HeatMapUrlTileProvider.createOptions, which applies the 0.4
 * transparency.
 */
package com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider

import com.google.android.gms.maps.model.TileOverlayOptions

abstract class NoiseHeatMapUrlTileProvider protected constructor() : HeatMapUrlTileProvider(0, 0) {
    companion object {
        const val defaultNoiseZoom: Int = HeatMapUrlTileProvider.defaultZoom

        @JvmStatic
        fun createOptions(clientId: String?): TileOverlayOptions {
            return createNoiseOptions(clientId)
        }

        private fun createNoiseOptions(clientId: String?): TileOverlayOptions {
            return HeatMapUrlTileProvider.createOptions(
                "https://local-heatmaps.tiles.example/noise/%d/%d/%d.png",
                clientId
            )
        }
    }
}
