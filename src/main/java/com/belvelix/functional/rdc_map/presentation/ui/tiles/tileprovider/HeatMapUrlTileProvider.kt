/*
 * Builds heat map tile URLs by filling a format template with zoom, x and y, while
 * AbstractTileProvider does the download. The companion factories create a provider, set clientId,
 * store the template in both urlTemplate and baseUrlTemplate, and wrap the provider in
 * TileOverlayOptions with a transparency. setTemplateParameter rebuilds urlTemplate from
 * baseUrlTemplate, and buildTileUrl may append a client_id query to it, so both methods rewrite
 * the same field.
 */
package com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider

import com.google.android.gms.maps.model.TileOverlayOptions
import java.net.MalformedURLException
import java.net.URL

open class HeatMapUrlTileProvider(width: Int, height: Int) : AbstractTileProvider(width, height) {

    private var urlTemplate: String? = null
    /**
     * This template is never modified after it is set. setTemplateParameter always substitutes
     * into it, so only the most recent substitution remains in urlTemplate.
     */
    private var baseUrlTemplate: String? = null
    private var clientId: String? = null

    override fun buildTileUrl(x: Int, y: Int, zoomLevel: Int): URL? {
        if (!isZoomSupported(zoomLevel)) {
            return null
        }

        var url: URL? = null
        try {
            synchronized(this) {
                // Above zoom 17 the client_id query is appended once. The lock stops two calls
                // from both finding it missing and appending it twice. The change stays in
                // urlTemplate for later lower zooms as well. Example: at zoom 18 a template ending
                // %d.png becomes %d.png?client_id=abc, then formats to 18/x/y.png?client_id=abc.
                if (zoomLevel > HEAVY_TRAFFIC_ZOOM && urlTemplate?.contains("client_id") == false) {
                    urlTemplate = urlTemplate + "?client_id=" + clientId
                }
            }
            // Arguments go in the order zoom, x, y, so the template's first %d must be the zoom
            // level.
            url = URL(String.format(urlTemplate ?: "", zoomLevel, x, y))
        } catch (e: MalformedURLException) {
            // Ignore
        }
        return url
    }

    open fun isZoomSupported(zoomLevel: Int): Boolean {
        // MAX_ZOOM_LEVEL equals Int.MAX_VALUE, so this accepts every non-negative zoom and rejects
        // only negative ones. Subclasses may narrow the range.
        return zoomLevel in 0..MAX_ZOOM_LEVEL
    }

    fun setTemplateParameter(key: String, value: String) {
        urlTemplate = baseUrlTemplate?.replace("{$key}", value)
    }

    companion object {

        const val defaultZoom = 8

        fun createOptions(tileUrlFormatter: String?, clientId: String?): TileOverlayOptions {
            return createOptionsWithTransparency(tileUrlFormatter, clientId, 0.4f)
        }

        fun createOptionsWithTransparency(
            tileUrlFormatter: String?,
            clientId: String?,
            tileTransparency: Float
        ): TileOverlayOptions {
            val heatMapUrlTileProvider = HeatMapUrlTileProvider(HEAT_MAP_WIDTH, HEAT_MAP_HEIGHT)
            heatMapUrlTileProvider.clientId = clientId
            heatMapUrlTileProvider.urlTemplate = tileUrlFormatter
            heatMapUrlTileProvider.baseUrlTemplate = tileUrlFormatter

            return TileOverlayOptions().tileProvider(heatMapUrlTileProvider).transparency(tileTransparency)
        }

        fun createOptionsWithDimension(
            tileUrlFormatter: String,
            clientId: String,
            tileTransparency: Float,
            tileDimension: Int
        ): TileOverlayOptions {
            val urlTileProvider = HeatMapUrlTileProvider(tileDimension, tileDimension)
            urlTileProvider.clientId = clientId
            urlTileProvider.urlTemplate = tileUrlFormatter
            urlTileProvider.baseUrlTemplate = tileUrlFormatter
            return TileOverlayOptions()
                .tileProvider(urlTileProvider)
                .transparency(tileTransparency)
        }

        private const val HEAT_MAP_WIDTH = 256
        private const val HEAT_MAP_HEIGHT = 256
        private const val HEAVY_TRAFFIC_ZOOM = 17
        private const val MAX_ZOOM_LEVEL = 2147483647
    }
}
