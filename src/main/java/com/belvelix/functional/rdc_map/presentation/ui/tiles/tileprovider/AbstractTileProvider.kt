/*
 * Downloads map tile images for Google Maps. getTile asks the subclass's buildTileUrl for a URL,
 * reads the whole response body into memory, and wraps the bytes in a Tile of the width and height
 * given to the constructor. A null URL, an IOException or an empty body all return
 * TileProvider.NO_TILE, so a failed tile is left blank and no exception reaches the map.
 */
package com.belvelix.functional.rdc_map.presentation.ui.tiles.tileprovider

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.belvelix.realtor.logger.RealtorLog
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

abstract class AbstractTileProvider(
    private val width: Int,
    private val height: Int
) : TileProvider {

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        // Chunk size is 4096 bytes. A larger tile is copied over several passes of the loop.
        val buffer = 1024 * 4
        // Returning here, before any stream is opened, means an unsupported tile causes no network
        // request.
        val url = buildTileUrl(x, y, zoom) ?: return TileProvider.NO_TILE
        var tileData: ByteArray? = null

        var bufferedInputStream: BufferedInputStream? = null
        var outputStream: ByteArrayOutputStream? = null

        try {
            bufferedInputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(url))
            outputStream = ByteArrayOutputStream()
            val tileBuffer = ByteArray(buffer)

            while (true) {
                val bufferRead = bufferedInputStream.read(tileBuffer)
                // -1 marks the end of the stream. An earlier read can fill only part of
                // tileBuffer, so only bufferRead bytes are written.
                if (bufferRead == -1) break
                outputStream.write(tileBuffer, 0, bufferRead)
            }
            tileData = outputStream.toByteArray()
        } catch (e: IOException) {
            RealtorLog.e(TAG, e.message)
        } finally {
            // Each close has its own try, so a failure closing the input stream still lets the
            // output stream be closed.
            try {
                bufferedInputStream?.close()
            } catch (e: IOException) {
                RealtorLog.e(TAG, e.message)
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                RealtorLog.e(TAG, e.message)
            }
        }

        // An IOException leaves tileData null, and a zero-length body gives an empty array; both
        // end up as NO_TILE.
        return if (tileData != null && tileData.isNotEmpty()) {
            Tile(width, height, tileData)
        } else {
            TileProvider.NO_TILE
        }
    }

    abstract fun buildTileUrl(x: Int, y: Int, zoomLevel: Int): URL?

    companion object {
        private const val TAG = "AbstractTileProvider"
    }
}
