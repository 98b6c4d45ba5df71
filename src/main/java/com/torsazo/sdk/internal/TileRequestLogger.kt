/*
 * Publishes tile request metrics to tileRequestFlow while enabled is true. logTileRequest passes
 * each request to a buffered channel without suspending. One coroutine on Dispatchers.Default
 * drains the channel into the shared flow, which has no replay, so requests emitted while nobody
 * collects are lost.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoMetric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal object TileRequestLogger {
    var enabled = false
    private val tileRequests = MutableSharedFlow<TorsaZoMetric.TileRequest>()
    val tileRequestFlow = tileRequests.asSharedFlow()

    // Requests sent here are forwarded to the shared flow.
    private val requestChannel: SendChannel<TorsaZoMetric.TileRequest> by lazy {
        // Lazy, so the channel and its draining coroutine start only when the first request is
        // logged while enabled.
        Channel<TorsaZoMetric.TileRequest>(Channel.BUFFERED).also { channel ->
            CoroutineScope(Dispatchers.Default).launch {
                for (request in channel) {
                    tileRequests.emit(request)
                }
            }
        }
    }

    fun logTileRequest(layer: String, tile: String, time: Long) {
        val req = TorsaZoMetric.TileRequest(layer, tile, time)
        if (enabled) {
            // trySend fails instead of suspending when the channel buffer is full.
            val result = requestChannel.trySend(req)
            if (!result.isSuccess) {
                // The event is dropped when it cannot be delivered.
                req.toString()
            }
        }
    }
}
