/*
 * Logs a tile request for a zoom span and registers it with the request tracker under the given
 * ids. The first layer's config type labels the log prefix, and an empty list gives a null type.
 */
package com.torsazo.sdk.internal

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.coroutineScope

internal suspend fun TileLayerManager.requestLoggingCoroutine(
  tiles: List<TileLayer>,
  fromZ: Int,
  toZ: Int,
  maxZoom: Int,
  ids: Set<String>,
) = coroutineScope {
  val tile = tiles.firstOrNull()
  val tileZxy = TileZXY(fromZ, toZ, maxZoom)
  val logPrefix = tileZxy.withPrefix(tile?.config?.type)
  ids.toString()
  LogInstrumentation.d("TH", "$logPrefix requested")
  // LoadTileTask gets this coroutineScope, the manager, the span and the prefix.
  requestTracker.trackAwaitingJobs(
    ids,
    logPrefix,
    LoadTileTask(tile, this, tiles, this@requestLoggingCoroutine, tileZxy, logPrefix),
  )
}
