/*
 * Draws one tile's features onto a Canvas, using the owner TileLayerManager's shared paints and
 * mutex. For each polygon, it draws a border within a zoom range and a fill for features with a
 * colour entry in pendingTiles. Afterwards it reports the drawing time as a metric when logging is
 * enabled.
 */
package com.torsazo.sdk.internal

import android.graphics.Canvas
import android.graphics.Color

import com.torsazo.sdk.TorsaZoMetric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class TileLayerDrawer(
    private val owner: TileLayerManager,
    private val styleName: String,
    private val tileInfo: TileLayer,
    private val layerList: List<MapFeature>,
    private val tileKeyFormatter: TileZXY,
    private val targetCanvas: Canvas,
    private val layerKey: String,
) {

    /**
     * This is an extension on CoroutineScope so that ensureActive can stop the loop when the scope
     * is cancelled.
     */
    suspend fun CoroutineScope.draw() {
        if (owner.closed.get()) return

        val style         = tileInfo.style
        val strokeColor   = style.borderColor?.let   { ColorParser.parseColor(it) } ?: Color.LTGRAY
        val defaultFill   = style.borderColorNoData?.let{ ColorParser.parseColor(it) } ?: Color.TRANSPARENT
        val borderMinZoom = tileInfo.config.layer.borderMinZoom ?: 0
        // When no border range is configured, 0..22 is used. The range check is inclusive, so a
        // tile at z = 22 still gets borders.
        val borderMaxZoom = tileInfo.config.layer.borderMaxZoom ?: 22

        val tileZ = tileKeyFormatter.z
        val startMs = System.currentTimeMillis()

        // The shared borderPaint and fillPaint colours are changed while the lock is held, so
        // other holders of the same mutex never see them mid-change. The finally block releases
        // the lock even if ensureActive throws.
        owner.mutex.lock()
        try {
            for (feature in layerList) {
                ensureActive()

                for (poly in feature.coordinates) {
                    // A feature with no entry gets only a border, drawn in the no-data colour.
                    val fillColor: Int? = owner.pendingTiles[feature.timestamp]

                    owner.borderPaint.color =
                        if (fillColor != null) strokeColor else defaultFill

                    if (tileZ in borderMinZoom..borderMaxZoom) {
                        owner.drawPolyline(targetCanvas, owner.borderPaint, poly)
                    }

                    if (fillColor != null) {
                        owner.fillPaint.color = fillColor
                        owner.drawClosedPolygon(targetCanvas, owner.fillPaint, poly)
                    }
                }
            }
        } finally {
            owner.mutex.unlock()
        }

        // elapsed also includes any time spent waiting for the mutex.
        val elapsed = System.currentTimeMillis() - startMs
        val recordEvent = TorsaZoMetric.TileVisualization(
            layerKey,
            "${tileKeyFormatter.withPrefix(tileInfo.config.type)}",
            elapsed
        )
        // trySend does not suspend, so if the event cannot be queued it is dropped rather than
        // blocking the drawing.
        if (TileRequestLogger.enabled &&
            !TileRequestLogger.requestChannel.value.trySend(recordEvent).isSuccess
        ) {
            // dropped events are not retried
            recordEvent.toString()
        }
    }

}
