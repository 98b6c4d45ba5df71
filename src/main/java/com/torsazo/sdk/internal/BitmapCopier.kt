/*
 * Makes a mutable copy of the provider's shared tile bitmap, using the provider's bitmap config.
 */
package com.torsazo.sdk.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private class BitmapCopier(
    private val scope: CoroutineScope,
    private val provider: TileLayerManager,
    private val request: TileZXY
) {
    suspend fun copy(): Bitmap {
        val bitmap = this.provider.tileBitmap.copy(this.provider.bitmapConfig, true)
        Canvas(bitmap)
        // Throws CancellationException if the scope was cancelled while the copy was made.
        scope.ensureActive()
        return bitmap
    }
}
