/*
 * Selects the cached tile feature that matches a topic, feature id and geo hash. The layer config,
 * hash, cache entry and tile key are resolved in turn, and the call stops at the first one that is
 * missing. A missing hash or entry first removes the topic's polyline on the main thread.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun TorsaZoMapLayer.legendUpdateCoroutine(
  topicId: String,
  geoHash: Any?,
  featureId: String,
) {
  // Without a config for this topic the call returns and leaves any polyline in place.
  val layer =
    tileLayer.getConfigByType(topicId)
      ?: return

  val hash =
    geoHash
      ?: run {
        withContext(Dispatchers.Main, PolylineRemover(this@legendUpdateCoroutine, topicId))
        return
      }

  // The entry pairs a tile key, which supplies the zoom, with the feature that becomes the
  // selected region.
  val entry =
    tileLayer.tileSourceHolder.tileCache
      .findEntry(topicId, featureId, hash)
      ?: run {
        withContext(Dispatchers.Main, PolylineRemover(this@legendUpdateCoroutine, topicId))
        return
      }

  // If the key cannot be parsed, the call returns without removing anything.
  val zxy =
    TileKeyParser.parseTileKey(entry.first)
      ?: run {
        hash.toString()
        return
      }

  val region = entry.second
  val zoom = zxy.z

  // Passing false skips the highlight, so only the style load runs.
  selectRegion(layer, region, false, zoom)
}

// Highlights the region on the main thread when asked to, then loads its style in the background.
internal suspend fun TorsaZoMapLayer.selectRegion(
  layer: TileLayer,
  region: TileFeature,
  highlight: Boolean,
  zoom: Int,
) {
  coroutineScope {
    // Layers with no selectable config, and features that lack the id property, are skipped
    // without any error.
    val selectable = layer.config.selectable ?: return@coroutineScope
    val clickedId = region.properties[selectable.idName] ?: return@coroutineScope
    if (highlight) {
      withContext(
        Dispatchers.Main,
        SelectionHighlightTask(this@selectRegion, selectable, clickedId, region),
      )
    }
    withContext(Dispatchers.Default, LoadStyleTask(this@selectRegion, layer, region, zoom))
  }
}
