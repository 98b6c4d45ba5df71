package com.torsazo.sdk.internal

import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the polygons of [layer] for [feature] at [zoom] and passes them to
 * [PolylineDrawTask] together with the layer's selected style, or a default
 * style that depends on the feature type.
 */
internal class LoadStyleTask(
    private val tileManager: TorsaZoMapLayer,
    private val feature: GPSGridLayer,
    private val layer: LayerShape,
    private val zoom: Int,
) {
    /**
     * The opt-in is needed for Int.toHexString, which is experimental in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        val featureTile = tileManager.tileLayer.tileSourceHolder.loadPolygons(feature, layer, zoom)

        val layerConfig = feature.config.layer
        // A selectedStyle from the config always wins. The fallback is built only when it is
        // absent.
        val layerStyle = layerConfig.selectedStyle ?: run {
            val color = if (layerConfig.showFillColor) {
                when (feature.config.type) {
                    "zipcode" -> Color.GRAY
                    "neighborhood" -> ColorParser.PRIMARY_COLOR
                    else -> Color.WHITE
                }
            } else {
                // Without fill colour, the outline is black for every feature type.
                Color.BLACK
            }

            // Stroke and fill share one colour. toHexString writes all eight hex digits of the
            // ARGB int, e.g. Color.BLACK becomes ff000000.
            ConfigLayerStyle(
                color = color.toHexString(),
                fillColor = color.toHexString(),
                opacity = 0.7,
                weight = 1.5f,
            )
        }

        // Drawing runs on the Default dispatcher. Loading the polygons ran in the caller's
        // context.
        withContext(Dispatchers.Default) {
            PolylineDrawTask(layerStyle, tileManager, featureTile, feature.config.type, layer).run()
        }
    }
}
