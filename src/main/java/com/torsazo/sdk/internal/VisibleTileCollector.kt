/*
 * Adds the URLs of the tiles visible in the current map viewport to a shared set.
 */
package com.torsazo.sdk.internal

class VisibleTileCollector(
  private val layer: TorsaZoMapLayer,
  private val tiles: MutableSet<String>,
  private val params: TileLayer?,
) {

  /**
   * Returns null without a map; otherwise returns whether the set gained any new URL.
   */
  fun run(): Boolean? {
    val map = layer.map ?: return null

    val viewportBoundsMatrix = map.projection.visibleRegion
    val zoom = map.cameraPosition.zoom.toInt()

    return tiles.addAll(
      TileMath.visibleTileUrls(
        bounds = viewportBoundsMatrix,
        layerType = params?.config?.type,
        zoom = zoom,
        strictViewportCheck = true
      )
    )
  }
}
