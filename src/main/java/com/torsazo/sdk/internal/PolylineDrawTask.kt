/*
 * Draws a feature's border segments as map polylines, then runs the remover for its key, stores
 * the new polylines under that key and refreshes its label.
 */
package com.torsazo.sdk.internal

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PolylineDrawTask(
  private val style: ConfigLayerStyle,
  private val layer: TorsaZoMapLayer,
  private val segments: List<List<LatLng>>,
  private val key: String,
  private val clock: MapFeature,
) {

  suspend fun run() {
    // A missing border color gives black lines.
    val fillColor = style.borderColor?.let(ColorParser::parseColor) ?: Color.BLACK
    // A segment yields no polyline when the map is absent or addPolyline returns null.
    val renderedPolylines = segments.mapNotNull { points ->
      layer.map?.addPolyline(
        PolylineOptions().addAll(points).color(fillColor).width(layer.scaledDensity * style.borderWidth).zIndex(1.0f)
      )
    }

    // Runs before the new state is stored under key, so the remover still sees the previous entry.
    withContext(Dispatchers.Default) { PolylineRemover(layer, key).run() }

    val state = TilePolylines(clock, renderedPolylines.toMutableList())

    layer.featureSelections[key] = state

    layer.labelManager.refreshMarker(key, clock.timestamp)
  }
}
