/*
 * Compresses a bitmap into bytes and wraps them as a square Tile of the provider's tile size,
 * checking for cancellation after compressing and after copying the bytes.
 */
package com.torsazo.sdk.internal

import android.graphics.Bitmap
import android.os.Build
import com.google.android.gms.maps.model.Tile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.ByteArrayOutputStream

private class TileEncoder(
    private val scope: CoroutineScope,
    private val provider: TileLayerManager,
    private val bitmap: Bitmap,
    private val tileKey: String
) {
    suspend fun encode(): Tile {
        val stream: ByteArrayOutputStream = ByteArrayOutputStream()
        System.currentTimeMillis()
        // WEBP_LOSSLESS exists only from API 30, so older devices fall back to PNG; both formats
        // are lossless.
        val format = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.PNG
        bitmap.compress(format, 0, stream)
        System.currentTimeMillis()
        scope.ensureActive()
        val bytes = stream.toByteArray()
        scope.ensureActive()
        val size = provider.tileSize
        return Tile(size, size, bytes)
    }
}
