/*
 * Strokes each shape's coordinate lists onto a tile canvas with the renderer's border paint, only
 * when the tile zoom is inside the layer's border range, then times the drawing and offers a
 * visualization metric to the logger channel.
 */
package com.torsazo.sdk.internal

import android.graphics.Canvas
import android.graphics.Color
import com.torsazo.sdk.TorsaZoMetric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Draws the shapes of [layers] onto [canvas] when the tile's zoom lies within the
 * layer's border zoom range, then reports the drawing time as a tile visualization metric.
 */
internal class TilePaintTask(
    private val feature: GPSGridLayer,
    private val tileRenderer: GPSGridTileLayer,
    private val tileIdResolver: ShapeKey,
    private val layers: List<LayerShape>,
    private val canvas: Canvas,
    private val layerName: String,
) {
    suspend fun run(scope: CoroutineScope): Long {
        scope.ensureActive()
        val strokeColor = feature.style.color?.let { ColorParser.parseColor(it) } ?: Color.LTGRAY
        // apply recolours the renderer's shared paint in place rather than a copy.
        val paint = tileRenderer.borderPaint.apply { color = strokeColor }
        val borderMinZoom = feature.config.layer.borderMinZoom ?: 0
        // Unset bounds default to 0..22, inclusive; with borderMaxZoom 12 a z=15 tile skips
        // drawing.
        val borderMaxZoom = feature.config.layer.borderMaxZoom ?: 22
        val start = System.currentTimeMillis()
        if (tileIdResolver.z in borderMinZoom..borderMaxZoom) {
            for (shape in layers) {
                scope.ensureActive()
                for (entry in shape.getCoordinates()) {
                    tileRenderer.drawPolyline(canvas, paint, entry)
                }
            }
        }
        val latency = System.currentTimeMillis() - start
        val item = TorsaZoMetric.TileVisualization(layerName, tileIdResolver.withPrefix(feature.config.type), latency)
        // trySend never suspends; a full or closed channel drops the metric.
        if (TileRequestLogger.enabled && TileRequestLogger.requestChannel.value.trySend(item).isFailure) {
            item.toString()
        }
        return latency
    }
}
