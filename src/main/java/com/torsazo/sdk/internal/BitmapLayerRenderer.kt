/*
 * Renders one tile's features into a new bitmap. It copies the manager's shared tileBitmap so each
 * tile draws on its own buffer. It then checks for cancellation and passes the canvas to
 * TileLayerDrawer when labels apply, or to TilePaintTask otherwise. It returns the drawn bitmap.
 */
package com.torsazo.sdk.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import com.torsazo.sdk.internal.ShapeKey
import com.torsazo.sdk.internal.TileKey
import com.torsazo.sdk.internal.TileLayerManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Handles the layer rendering logic for a specific tile.
 */
internal class BitmapLayerRenderer(
    private val renderer: TileLayerManager,
    private val layerStyle: ShapeKey,
    private val applyLabels: Boolean,
    private val layer: TileKey,
    private val featureKey: String,
    private val features: List<Map<String, Any>>,
    private val tag: String
) {
    suspend fun render(): Bitmap {
        // The second argument makes the copy mutable, which Canvas requires; drawing on
        // renderer.tileBitmap itself would change the shared source for every later tile.
        val bitmap = renderer.tileBitmap.copy(renderer.bitmapConfig, true)
        val canvas = Canvas(bitmap)

        // Stop early if the rendering job was cancelled
        currentCoroutineContext().ensureActive()
        currentCoroutineContext().ensureActive()

        if (applyLabels) {
            // coroutineScope returns only after every child coroutine started inside it has
            // completed.
            coroutineScope {
                TileLayerDrawer(
                    renderer = renderer,
                    coordinateId = featureKey,
                    tile = layer,
                    features = features,
                    layerStyle = layerStyle,
                    canvas = canvas,
                    tag = tag
                )()
            }
        } else {
            coroutineScope {
                TilePaintTask(
                    tile = layer,
                    renderer = renderer,
                    layerStyle = layerStyle,
                    features = features,
                    canvas = canvas,
                    tag = tag
                )()
            }
        }

        return bitmap
    }
}
