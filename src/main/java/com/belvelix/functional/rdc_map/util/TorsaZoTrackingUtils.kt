package com.belvelix.functional.rdc_map.util

import com.torsazo.sdk.TorsaZoError
import com.torsazo.sdk.TorsaZoMetric

/**
 * Names the TorsaZo SDK errors and tile metrics for the tracking events.
 */
object TorsaZoTrackingUtils {
    fun errorType(error: TorsaZoError): String = when (error) {
        is TorsaZoError.InvalidConfig -> "invalid_config"
        is TorsaZoError.InvalidTileURL -> "invalid_tile_url"
        is TorsaZoError.EmptyTileResponse -> "empty_tile_response"
        is TorsaZoError.MalformedTileData -> "malformed_tile_data"
        is TorsaZoError.ServerError -> "server_error"
    }

    /**
     * The tile URL the error is about, or an empty string for a config error.
     */
    fun errorInfo(error: TorsaZoError): String = when (error) {
        is TorsaZoError.InvalidConfig -> ""
        is TorsaZoError.InvalidTileURL -> error.url
        is TorsaZoError.EmptyTileResponse -> error.url
        is TorsaZoError.MalformedTileData -> error.url
        is TorsaZoError.ServerError -> error.url
    }

    fun errorMessage(error: TorsaZoError): String = error.message

    fun metricType(metric: TorsaZoMetric): String = when (metric) {
        is TorsaZoMetric.TileRequest -> "tile_request"
        is TorsaZoMetric.TileProcessing -> "tile_processing"
        is TorsaZoMetric.TileVisualization -> "tile_visualization"
    }
}
