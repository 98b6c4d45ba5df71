package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.Tile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Loads the shapes of one tile, draws them and encodes the result as a [Tile].
 */
internal class LoadTileTask(
    private val feature: GPSGridLayer?,
    private val scope: CoroutineScope,
    private val layers: List<GPSGridLayer>,
    private val tileRenderer: GPSGridTileLayer,
    private val tileIdResolver: ShapeKey,
    private val layerName: String,
) {
    /**
     * Returns null only when the renderer was closed while this tile was being drawn.
     */
    suspend fun run(): Tile? {
        if (feature == null) {
            // Without a feature only the renderer's bitmap for this tile is encoded.
            val border = GPSGridTileLayer.collectScoped(tileRenderer, tileIdResolver)
            // coroutineScope returns only after every child started by the encoder finishes. A
            // failure in one child cancels the others.
            return coroutineScope {
                TileEncoder(tileRenderer, border, layerName).encode()
            }
        }

        val tileSource = tileRenderer.tileSourceHolder

        // The border layers are loaded one after another, then the feature's own shapes.
        for (b in layers) {
            coroutineScope { TileLoader(b, tileSource, tileIdResolver).load() }
        }
        // Only the feature's own shapes are passed on to drawing. The border layers' load results
        // are not kept here.
        val features = coroutineScope { TileLoader(feature, tileSource, tileIdResolver).load() }

        // Check cancellation before the draw and encode stages
        scope.ensureActive()

        // Draw the loaded shapes onto the tile bitmap.
        val border = GPSGridTileLayer.fetchTile(feature, tileRenderer, tileIdResolver, layerName, feature.getName(), features, feature.isVisible())

        // Drawing may take long, so cancellation is checked again before the closed flag is read.
        scope.ensureActive()

        // The renderer was closed in the meantime; nothing to encode.
        if (tileRenderer.closed.get()) return null

        // Check cancellation before the final encode
        scope.ensureActive()

        return coroutineScope {
            TileEncoder(tileRenderer, border, layerName).encode()
        }
    }
}
